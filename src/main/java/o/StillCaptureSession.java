package o;

/** A session that submits still captures; each submitted capture waits as a PendingCapture. */
public final class StillCaptureSession {

    /** A still capture submitted and not yet completed. */
    public static final class PendingCapture {
    }
}
