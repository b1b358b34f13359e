package o

/** The capture screen's QR scanner: whether it takes codes, whether the last scan was handled, and since when. */
data class QrScannerState(
    val isEnabled: Boolean,
    val handled: Boolean,
    val since: Timestamp,
)
