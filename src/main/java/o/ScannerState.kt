package o

import com.prirero.android.modules.qrscanner.BorderColor
import com.prirero.android.modules.qrscanner.BottomSheetVisibility
import com.prirero.android.modules.qrscanner.ScannerScreen

/** The scanner screen: its title, the user's own code, the tabs, the result sheet and the frame colour. */
data class ScannerState(
    val title: String? = null,
    val qr: String? = null,
    val qrImageUrl: String? = null,
    val tabs: List<ScannerScreen>,
    val sheetVisibility: BottomSheetVisibility = BottomSheetVisibility.HIDDEN,
    val borderColor: BorderColor = BorderColor.None,
    val isOnline: Boolean,
    val isLoading: Boolean = false,
    /** The frame's highlight while one is shown (ScanResultHandler recolours it for a scan's answer). */
    val borderHighlight: BorderHighlight? = null,
    /** What the last scan's answer shows in the sheet, null when it shows nothing. */
    val scanContent: ScanContent? = null,
    /** What the screen is still to be told (a finished scan), in order. */
    val events: List<ScannerEvent> = emptyList()
)

/** What the scanner screen tells its view model. */
sealed class ScannerEvent {
    data class ScanData(val data: String) : ScannerEvent()
    object DismissSheet : ScannerEvent()
    object ExpandSheet : ScannerEvent()
    object CollapseSheet : ScannerEvent()
    data class TabSelected(val index: Int) : ScannerEvent()
    /** A scan's script answered (told to the screen through the state's events). */
    class ScanCompleted : ScannerEvent()
}
