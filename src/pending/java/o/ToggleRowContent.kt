/*
 * Builds a node through the composer. It reads three values by key, checks the applier type,
 * creates or reuses the node, and hands four values to bv. It then runs the content built from em,
 * adds one of two control variants and an 8 dp element, and closes each keyed call it opened.
 */
package o

import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

/**
 * Row with a two-state control in one of two variants, followed by a fixed 8 dp element.
 * [useContent] picks the variant, [useAlternate] is the state handed to the control.
 */
internal class ToggleRowContent(
    private val useContent: Boolean,
    private val useAlternate: Boolean,
    private val color: getLabelColor,
    private val changed: Int,
) :
    (ListNavFragmentonCreateView3invokeSuspendinlinedloaddefault10221, ab, Int) -> Unit {

    override fun invoke(
        scope: ListNavFragmentonCreateView3invokeSuspendinlinedloaddefault10221,
        composer: ab,
        changedPresent: Int
    ) {
        composer.native_onBookmarkMouseUpEvent(693286680)
        val modifier = em
        val themeColors = CameraDialogFragment.findIgnoreUnknownProperties()
        val diverse = glVertexAttrib3fv.native_onBookmarkMouseUpEvent(themeColors, Alignment.accessconstructMessage(), composer)
        composer.native_onBookmarkMouseUpEvent(-1323940314)
        // Each lookup is cast to a fixed type, so a value of another type throws
        // ClassCastException here.
        val density = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
        val layoutDirection = composer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
        val companion = composer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
        val constructor = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
        val symbol = ll.BuiltInFictitiousFunctionClassFactory(modifier)
        // Only an applier of type Applier is accepted; any other throws before a node is made.
        if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.isDecided()
        // The constructor is passed on only when accessget_navViewp() returns true; otherwise A()
        // is called and the constructor goes unused.
        if (composer.accessget_navViewp()) {
            composer.ProtoBufTypeBuilder(constructor)
        } else {
            composer.A()
        }
        composer.findIgnoreUnknownProperties()
        // Both branches reach these four bv calls, each pairing one value with its own member of
        // the same holder, in a fixed order.
        bv.native_onBookmarkMouseUpEvent(composer, diverse, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
        bv.native_onBookmarkMouseUpEvent(composer, density, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
        bv.native_onBookmarkMouseUpEvent(composer, layoutDirection, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
        bv.native_onBookmarkMouseUpEvent(composer, companion, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
        composer.native_onBookmarkMouseUpEvent()
        // Runs the content built from em with the composer wrapped in bh and flags of 0.
        symbol.invoke(bh(composer), composer, 0)
        composer.native_onBookmarkMouseUpEvent(2058660585)
        // Both variants take useAlternate first, take their colors from color's
        // findIgnoreUnknownProperties and its first array element (an empty array throws
        // IndexOutOfBoundsException), and sit inside their own keyed pair.
        if (useContent) {
            composer.native_onBookmarkMouseUpEvent(-841051329)
            val colorDefaults = component5__ajY_9A
            val baseColor = color.findIgnoreUnknownProperties
            val firstColor = color.BuiltInFictitiousFunctionClassFactory[0].native_onBookmarkMouseUpEvent
            // changed shr 12 and 14 moves bits 13 to 15 into the first slot and adds 48; for
            // example, changed 8192 gives 2 or 48, which is 50.
            mergeArrayDelayError.effectTypeIsVoIP(
                useAlternate,
                null,
                null,
                false,
                null,
                colorDefaults.findIgnoreUnknownProperties(baseColor, firstColor, 0L, 0L, 0L, composer, 28),
                composer,
                changed shr 12 and 14 or 48,
                28
            )
            composer.toViewConnectivity()
        } else {
            composer.native_onBookmarkMouseUpEvent(-841050882)
            val baseColor = color.findIgnoreUnknownProperties
            val firstColor = color.BuiltInFictitiousFunctionClassFactory[0].native_onBookmarkMouseUpEvent
            isAnnotationProcessingEnabled.ProtoBufTypeBuilder(
                useAlternate,
                null,
                null,
                false,
                null,
                r8lambdanNf1zC6bhyK313MndYtr2xCKFn8.ProtoBufTypeBuilder(baseColor, firstColor, 0L, composer, 4),
                composer,
                changed shr 12 and 14 or 48,
                28
            )
            composer.toViewConnectivity()
        }
        // Adds an element built from em and the 8f value, with flags of 6.
        initRightContainer.native_onBookmarkMouseUpEvent(
            getSecondsComponent_impl.removeAppearanceStreamGenerator(em, OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8f)),
            composer,
            6
        )
        // The three toViewConnectivity() calls here match the three keyed
        // native_onBookmarkMouseUpEvent calls made before the branch, with
        // removeAppearanceStreamGenerator() between the first and second.
        composer.toViewConnectivity()
        composer.removeAppearanceStreamGenerator()
        composer.toViewConnectivity()
        composer.toViewConnectivity()
    }
}
