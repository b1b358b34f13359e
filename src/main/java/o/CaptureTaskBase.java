package o;

/** The base of a camera capture task that a CaptureTaskListener is told of. */
public class CaptureTaskBase {
}
