/*
 * Composes a column with an entry's title and subtitle, clickable so the entry's key and script
 * info reach the selection callback. It opens keyed groups on the composer, builds the modifier
 * chain, creates or reuses the layout node, and writes the node's measure policy and ambient
 * values. Each non-null text line is then drawn in the Foreground1 contrast color. The groups are
 * closed in reverse order, and a lambda is registered on the returned scope so the panel can be
 * composed again with the same arguments.
 */
package o

import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.models.AppScriptInfo

/**
 * Column showing an entry's title and subtitle; clickable when the entry carries an [AppScriptInfo].
 */
fun ScriptInfoPanel(
    appScriptInfo: AppScriptItem,
    onSelected: (String, AppScriptInfo) -> Unit,
    composer: ab,
    changed: Int,
    defaults: Int,
) {
    // Every later call goes through this returned composer, and its scope at the end drives
    // recomposition.
    val restartComposer = composer.BuiltInFictitiousFunctionClassFactory(1247596038)
    // Bit 2 of the defaults mask selects the no-op callback.
    val selectionHandler: (String, AppScriptInfo) -> Unit = if ((defaults and 2) != 0) {
        { _: String, _: AppScriptInfo -> }
    } else {
        onSelected
    }
    val paddedModifier = enterFormEditingMode.ProtoBufTypeBuilder(
        getSecondsComponent_impl.findIgnoreUnknownProperties(em.effectTypeIsVoIP_3),
        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(16.0f),
        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f),
    )
    val scriptInfo = appScriptInfo.scriptInfo
    // Only entries with script info react to clicks.
    val clickModifier = scriptInfo?.let { info ->
        HardwareVideoEncoderYuvFormat1.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3, false, {
            // Passes the entry's key with the non-null info captured by let.
            selectionHandler(appScriptInfo.key, info)
        }, 7)
    } ?: em.effectTypeIsVoIP_3
    // Without script info, the plain em value takes the click modifier's place, so the column gets
    // no click handling.
    val modifier = paddedModifier.effectTypeIsVoIP(clickModifier)

    restartComposer.native_onBookmarkMouseUpEvent(-483455358)
    val measurePolicy = Person.ProtoBufTypeBuilder(
        CameraDialogFragment.onScreenBlur(),
        Alignment.Start,
        restartComposer,
    )
    restartComposer.native_onBookmarkMouseUpEvent(-1323940314)
    // Reads three ambient values from the composer; each cast throws ClassCastException if the
    // value has another type.
    val density = restartComposer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
    val layoutDirection = restartComposer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
    val viewConfiguration = restartComposer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
    val nodeFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
    val materializer = ll.BuiltInFictitiousFunctionClassFactory(modifier)
    // Throws IllegalStateException with "Invalid applier" before any node is touched.
    check(restartComposer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() is Applier) { "Invalid applier" }
    restartComposer.isDecided()
    // nodeFactory reaches the composer only when this check is true; otherwise A() is called
    // without it.
    if (restartComposer.accessget_navViewp()) {
        restartComposer.ProtoBufTypeBuilder(nodeFactory)
    } else {
        restartComposer.A()
    }
    restartComposer.findIgnoreUnknownProperties()
    // Each value is paired with its own setter from the same holder, so a value and its setter
    // must be changed together.
    bv.native_onBookmarkMouseUpEvent(
        restartComposer, measurePolicy,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder(),
    )
    bv.native_onBookmarkMouseUpEvent(
        restartComposer, density,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP(),
    )
    bv.native_onBookmarkMouseUpEvent(
        restartComposer, layoutDirection,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties(),
    )
    bv.native_onBookmarkMouseUpEvent(
        restartComposer, viewConfiguration,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize(),
    )
    restartComposer.native_onBookmarkMouseUpEvent()
    // Runs the materializer with the wrapped composer and zero changed flags.
    materializer.invoke(bh(restartComposer), restartComposer, 0)
    restartComposer.native_onBookmarkMouseUpEvent(2058660585)

    val title = appScriptInfo.title
    restartComposer.native_onBookmarkMouseUpEvent(1498140985)
    // A null title draws nothing, but the group opened just above is still closed after the block.
    if (title != null) {
        val palette = restartComposer.effectTypeIsVoIP(ContrastPaletteLocals.localContrastPalette()) as ContrastPalette
        // Only the text and color are set; the other arguments pass zeros and nulls with the final
        // mask.
        a7.findIgnoreUnknownProperties(
            title, null,
            ContrastPalette.colorFor(
                palette,
                fork.BuiltInFictitiousFunctionClassFactory.findIgnoreUnknownProperties(),
                ContrastModeColor.Foreground1,
            ),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, restartComposer, 0, 0, 131066,
        )
    }
    restartComposer.toViewConnectivity()

    val subtitle = appScriptInfo.subtitle
    restartComposer.native_onBookmarkMouseUpEvent(-438111508)
    if (subtitle != null) {
        // Uses the same palette lookup and Foreground1 color as the title, so both lines share one
        // style.
        val palette = restartComposer.effectTypeIsVoIP(ContrastPaletteLocals.localContrastPalette()) as ContrastPalette
        a7.findIgnoreUnknownProperties(
            subtitle, null,
            ContrastPalette.colorFor(
                palette,
                fork.BuiltInFictitiousFunctionClassFactory.findIgnoreUnknownProperties(),
                ContrastModeColor.Foreground1,
            ),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, restartComposer, 0, 0, 131066,
        )
    }
    restartComposer.toViewConnectivity()
    restartComposer.toViewConnectivity()
    restartComposer.removeAppearanceStreamGenerator()
    restartComposer.toViewConnectivity()
    restartComposer.toViewConnectivity()

    // Recomposes the panel with the same arguments when its scope is invalidated.
    val scope = restartComposer.setIconSize()
    // When the scope is null, no recompose lambda is registered; the int argument is ignored.
    scope?.findIgnoreUnknownProperties { nextComposer: ab, _: Int ->
        val flags = changed or 1
        val lowBits = flags and 0x12492492
        val highBits = flags and 0x24924924
        // Within each three-bit group the bottom bit is kept, the middle bit becomes middle OR
        // top, and the top bit becomes middle AND top; flags = 5 gives lowBits 0, highBits 4,
        // updatedFlags 3.
        val updatedFlags = (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or
            ((lowBits shl 1) and highBits)
        // Passes the already resolved handler with the same defaults, so bit 2 again selects the
        // no-op.
        ScriptInfoPanel(appScriptInfo, selectionHandler, nextComposer, updatedFlags, defaults)
    }
}
