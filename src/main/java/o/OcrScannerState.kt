package o

/** The capture screen's text (OCR) scanner: whether it is on, reading pages, since when, and whether its pages were cleared. */
data class OcrScannerState(
    val isEnabled: Boolean,
    val isProcessing: Boolean,
    val since: Timestamp,
    val isCleared: Boolean,
)
