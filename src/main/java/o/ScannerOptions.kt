/*
 * Holds scanner configuration: optional texts, the screen list, sheet visibility and border color,
 * plus a mutable flag that, as a constructor property, still counts in equals and hashCode.
 */
package o

import com.prirero.android.modules.qrscanner.BorderColor
import com.prirero.android.modules.qrscanner.BottomSheetVisibility
import com.prirero.android.modules.qrscanner.ScannerScreen

data class ScannerOptions(
    val enabled: Boolean = false,
    val title: String? = null,
    val subtitle: String? = null,
    val label: String? = null,
    val screens: List<ScannerScreen>,
    val sheetVisibility: BottomSheetVisibility = BottomSheetVisibility.HIDDEN,
    val borderColor: BorderColor = BorderColor.None,
    var flag: Boolean
) {
    /**
     * Replaces the generated toString with labels that differ from the property names, printing
     * each value in declaration order.
     */
    override fun toString(): String =
        "nativeSetFrameEncryptor(setIconSize=$enabled, onScreenBlur=$title, " +
            "native_onBookmarkMouseUpEvent=$subtitle, BuiltInFictitiousFunctionClassFactory=$label, " +
            "removeAppearanceStreamGenerator=$screens, findIgnoreUnknownProperties=$sheetVisibility, " +
            "ProtoBufTypeBuilder=$borderColor, effectTypeIsVoIP=$flag)"
}
