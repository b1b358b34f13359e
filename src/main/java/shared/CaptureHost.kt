package shared

/** Hosts the capture screen's session. */
interface CaptureHost {
    val session: CaptureSession
}
