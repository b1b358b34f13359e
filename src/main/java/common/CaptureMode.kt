package common

/** How the capture screen's sheet behaves: pinned keeps it from collapsing. */
sealed class CaptureMode {
    object Pinned : CaptureMode()
    object Free : CaptureMode()
}
