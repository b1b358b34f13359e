/*
 * Returns a composable lambda that emits a box layout node, sized from its content, holding the
 * formatted bounds value as padded text. The text colour is chosen from animated, enabled and
 * color. When the lambda is not enabled and bounds asks for it, a pulsing circular dot is also
 * drawn in the box's centre. Groups and the node are opened and closed in strict nested order, so
 * any new step must keep that pairing.
 */
package o

import androidx.compose.animation.core.RepeatMode
import androidx.compose.ui.unit.LayoutDirection

internal fun annotationsCompanionContent(
    formatter: LabelFormatter,
    bounds: BoundingBox,
    animated: Boolean,
    enabled: Boolean,
    color: LabelColor,
): (UiComposer, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceableGroup(733328855)
        val measurePolicy = BoxLayouts.rememberMeasurePolicy(UiAlignment.Companion.topStart(), false, composer)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(UiCompositionLocals.localDensity()) as UiDensity
        val layoutDirection = composer.consume(UiCompositionLocals.localLayoutDirection()) as LayoutDirection
        val viewConfiguration = composer.consume(UiCompositionLocals.localViewConfiguration()) as UiViewConfiguration
        val factory: () -> UiNode = UiNode.Companion.nodeFactory()
        val materializer: (SkippableNodeUpdater<UiNode>, UiComposer, Int) -> Unit =
            UiLayouts.materializerOf(UiModifier.Companion)
        // Throws IllegalStateException when the applier is not a UiApplier, before any node is
        // emitted.
        check(composer.applier() is UiApplier<*>) { "Invalid applier" }
        // Emit the box node and apply its layout properties
        composer.startReusableNode()
        // A new node is built from factory only while inserting; on recomposition the existing
        // node is reused.
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Reusing is turned off while the measure policy, density, layout direction and view
        // configuration are pushed onto the node, then turned back on.
        composer.disableReusing()
        NodeUpdater.set(composer, measurePolicy, UiNode.Companion.setMeasurePolicy())
        NodeUpdater.set(composer, density, UiNode.Companion.setDensity())
        NodeUpdater.set(composer, layoutDirection, UiNode.Companion.setLayoutDirection())
        NodeUpdater.set(composer, viewConfiguration, UiNode.Companion.setViewConfiguration())
        composer.enableReusing()
        // Applies the plain modifier to the node after its properties are set.
        materializer.invoke(SkippableNodeUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val boxScope: UiBoxScope = UiBoxScopeInstance
        val textModifier = PaddingModifiers.padding(
            UiModifier.Companion,
            UiDp.of(8.0f),
            UiDp.of(0.0f),
        )
        val text = formatter.format(bounds.value)
        // animated takes priority over enabled. For example, animated false and enabled true gives
        // color.tint, while both false gives the fixed colour.
        val textColor = if (animated) {
            UiColor.Companion.activeColor()
        } else {
            if (enabled) {
                color.tint
            } else {
                // The constant is masked to its low 32 bits and shifted into the upper half of the
                // 64-bit value.
                UiColor.fromULong((4286414978L.toULong() and 0xffffffffUL) shl 32)
            }
        }
        UiText.text(
            text, textModifier, textColor, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064,
        )
        // The transition and alpha are created on every pass, outside the conditional group, even
        // when the dot is hidden.
        val transition = InfiniteTransitions.rememberTransition(composer)
        val pulseSpec = AnimationSpecs.infiniteRepeatable(
            AnimationSpecs.tween(1500, 0, UiEasings.linear(), 2),
            RepeatMode.Reverse,
            0L,
            4,
        )
        val alpha = InfiniteTransitions.animateFloat(transition, 1.0f, pulseSpec, composer)
        // Wraps the conditional dot, so its presence or absence stays inside this one group.
        composer.startReplaceableGroup(1374659649)
        // Pulsing round indicator, shown only while not enabled
        if (!enabled && bounds.showIndicator) {
            // The dot is 8 dp, centred through the box scope.
            val indicatorModifier = SizeModifiers.size(
                boxScope.align(UiModifier.Companion, UiAlignment.Companion.center()),
                UiDp.of(8.0f),
            )
            val shape = UiShapes.circle()
            // The circle shape with clipping enabled makes the rectangular background render as a
            // round dot.
            val clipped = GraphicsLayers.graphicsLayer(
                indicatorModifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, shape, true, 0L, 0L, 0, 124927,
            )
            BoxLayouts.box(
                BackgroundModifiers.background(
                    clipped,
                    UiColor.withAlpha(UiColor.Companion.indicatorColor(), alpha.value()),
                    RectangleShapes.rectangle(),
                ),
                composer,
                0,
            )
        }
        // These closings mirror the openings in reverse: the dot group, the content group, the
        // node, then the two outer groups.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
