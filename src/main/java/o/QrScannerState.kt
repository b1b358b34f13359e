package o

/** The capture screen's QR scanner: whether its last code was handled (so it takes a new one), whether a code's script is running, and since when. */
data class QrScannerState(
    val handled: Boolean,
    val isProcessing: Boolean,
    val since: Timestamp,
)
