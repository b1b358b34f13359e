package o

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prirero.android.universalcapture.ui.UniversalCaptureTab

/** What the capture screen (UniversalCaptureViewModel) shows: its header, tabs, each tab's scanner state, the captured items and where to go next. */
data class ScanState(
    val isLoading: Boolean,
    val title: String,
    val subtitle: String,
    val tabs: List<UniversalCaptureTab>,
    /** The QR scanner's state; after a scan it is held off (not handled) until it is re-enabled. */
    val error: QrScannerState?,
    val ocrScanner: OcrScannerState?,
    val manualInput: ManualInputState,
    val items: List<ScanItem> = emptyList(),
    val navigation: ScanNavigation? = null,
    /** Requests to the screen's sheet, each consumed by id; the view model queues none. */
    val events: List<UniversalCaptureEvent> = emptyList(),
) {
    /** The sheet peeks out only once something was captured. */
    val peekHeight: Dp
        get() = if (items.isEmpty()) 0.dp else 56.dp
}
