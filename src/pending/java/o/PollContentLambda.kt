/*
 * Draws a rounded green status row while a poll is loading: a check icon, an 8 dp gap and a
 * loading message. The message is picked from PollStrings by state, the row modifier is built as
 * one nested chain, and the row node is then emitted by hand through the Composer. Because of
 * that, every start call must be matched by its end call in reverse order.
 */
package o

import androidx.compose.ui.unit.LayoutDirection
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class PollContentLambda(private val pollUiState: PollUiState, private val strings: PollStrings) :
    Lambda<Unit>(3), Function3<PollScope, Composer, Int, Unit> {
    override fun invoke(
        pollScope: PollScope,
        composer: Composer,
        flags: Int
    ) {
        val message: String
        // Only a loading state with no results yet uses the live results key; every other
        // combination, including not loading at all, falls back to the plain loading key.
        if (pollUiState.isLoading && !pollUiState.hasResults) {
            message = strings.get("live-stream.polling.loading_results_live")
        } else {
            message = strings.get("live-stream.polling.loading")
        }
        // The calls nest, so they apply from the innermost out: wrap content, a 16 dp value in the
        // second padding slot, a 44 dp minimum in the second size slot, a green background clipped
        // to 8 dp rounded corners, then 8 dp padding on all sides.
        val modifier: Modifier = Paddings.paddingAll(
            Backgrounds.background(
                Modifiers.minSize(
                    Paddings.padding(
                        Modifiers.wrapContentSize(Modifier.Companion),
                        0.0f, Dimens.dp(16.0f), 0.0f, 0.0f, 13
                    ),
                    0.0f, Dimens.dp(44.0f), 1
                ),
                ColorResources.colorResource(com.prirero.android.R.color.green_success_progress, composer),
                RoundedCorners.shape(Dimens.dp(8.0f)) as CornerShape
            ),
            Dimens.dp(8.0f)
        )
        val verticalAlignment: Alignments.VerticalAlignment = Alignments.Companion.centerVertically()

        // Row layout: check icon, gap and loading text
        composer.startReplaceableGroup(693286680)
        val layoutPolicy: LayoutPolicy =
            RowPolicies.rowMeasurePolicy(Arrangements.start(), verticalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        // Density, layout direction and view settings are read from the composition before the
        // node exists, and are written onto it below.
        val density = composer.consume(LocalValues.localDensity()) as DensityInfo
        val layoutDirection = composer.consume(LocalValues.localLayoutDirection()) as LayoutDirection
        val viewSettings = composer.consume(LocalValues.localViewSettings()) as ViewSettings
        val factory: Function0<UiNode> = UiNode.Companion.factory()
        val materializer: Function3<NodeUpdater<UiNode>, Composer, Int, Unit> =
            LayoutMaterializer.materializerOf(modifier)
        // Emitting this layout node needs a NodeApplier; any other applier fails at once with an
        // exception.
        if (composer.applier() !is NodeApplier<*>) {
            throw IllegalStateException("Invalid applier")
        }
        composer.startReusableNode()
        // On first composition a new node comes from the factory; on recomposition the node
        // already in place is reused.
        if (composer.inserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The four property writes happen with reusing switched off, and reusing is switched back
        // on right after them.
        composer.disableReusing()
        NodeUpdates.set(composer, layoutPolicy, UiNode.Companion.setLayoutPolicy())
        NodeUpdates.set(composer, density, UiNode.Companion.setDensity())
        NodeUpdates.set(composer, layoutDirection, UiNode.Companion.setLayoutDirection())
        NodeUpdates.set(composer, viewSettings, UiNode.Companion.setViewSettings())
        composer.enableReusing()
        // The materializer applies the modifier chain to the node before the children below are
        // emitted.
        materializer.invoke(NodeUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        Image(
            PainterResources.painterResource(com.prirero.wipo.R.drawable.ic_polling_correct, composer, 0),
            "",
            null,
            ColorValue.Companion.unspecified(),
            composer,
            3128,
            4
        )
        Space(Modifiers.size(Modifier.Companion, Dimens.dp(8.0f)), composer, 6)
        // opaque 0xFF4A4A4A grey
        Text(
            message, null, ColorValue.fromBits((4283058762L and 0xffffffffL) shl 32), 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
        )
        // These end calls close, in order, the group opened for the children, the node, and then
        // the two outer groups, mirroring the start order.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
