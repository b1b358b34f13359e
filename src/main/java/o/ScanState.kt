package o

import com.prirero.android.universalcapture.ui.UniversalCaptureTab

/** What the capture screen (ScanViewModel) shows: its header, tabs, each tab's scanner state, the captured items and where to go next. */
data class ScanState(
    val isLoading: Boolean,
    val title: String,
    val subtitle: String,
    val tabs: List<UniversalCaptureTab>,
    /** The QR scanner's state; after a scan it is held off (handled) until it is re-enabled. */
    val error: QrScannerState?,
    val ocrScanner: OcrScannerState?,
    val manualInput: ManualInputState,
    val items: List<ScanItem> = emptyList(),
    val navigation: ScanNavigation? = null,
)
