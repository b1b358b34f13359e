/*
 * Holds an immutable state built from a flag, title, subtitle and tabs, plus optional mappings,
 * scope, builder and listeners that default to null and items that default to empty.
 */
package app

import com.prirero.android.universalcapture.ui.UniversalCaptureTab

public data class UniversalCaptureState(
    val flag: Boolean,
    val title: String,
    val subtitle: String,
    val tabs: List<UniversalCaptureTab>,
    val mappings: CaptureMappings? = null,
    val scope: CaptureScope? = null,
    val builder: CaptureBuilder? = null,
    val listeners: CaptureListeners? = null,
    val items: List<CaptureItem> = emptyList()
) {
    /**
     * The labels printed here differ from the property names, while equals, hashCode and copy
     * still come from the data class.
     */
    override fun toString(): String =
        "isDetached(BuiltInFictitiousFunctionClassFactory=$flag, onScreenBlur=$title, ProtoBufTypeBuilder=$subtitle" +
            ", toViewConnectivity=$tabs, OverwritingInputMerger=$mappings, setIconSize=$scope" +
            ", findIgnoreUnknownProperties=$builder, native_onBookmarkMouseUpEvent=$listeners" +
            ", effectTypeIsVoIP=$items)"
}
