/*
 * Emits one clickable, padded row for a ScriptHeader. The row can hold a 12×12 image resolved from
 * the header title and a subtitle text, and tapping it passes the header key and app script info
 * to onClick. Composer groups open and close in strict nesting around a single layout node. A
 * restart scope re-invokes the function with the same header and onClick when recomposition is
 * needed.
 */
package o

import com.prirero.android.models.AppScriptInfo

fun ScriptHeaderItem(
    header: ScriptHeader,
    onClick: (String, AppScriptInfo) -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(1625921657)
    val verticalAlignment = Alignment.Companion.centerVertically()
    val bottomPadding = DpValues.of(12.0f)
    val startPadding = DpValues.of(16.0f)
    val endPadding = DpValues.of(16.0f)
    // Padding is applied first, so the clickable area includes the 16 start and end and 12 bottom
    // padding; the click forwards header.key and header.appScriptInfo unchanged.
    val modifier = ClickableModifiers.clickable(
        PaddingModifiers.padding(Modifier, startPadding, 0.0f, endPadding, bottomPadding, 2),
        false,
        { onClick.invoke(header.key, header.appScriptInfo) },
        7
    )

    // Row layout holding an optional icon and an optional subtitle.
    restartComposer.startReplaceableGroup(693286680)
    val measurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.start(), verticalAlignment, restartComposer)
    restartComposer.startReplaceableGroup(-1323940314)
    val density = restartComposer.consume(CompositionLocals.localDensity())
    val layoutDirection = restartComposer.consume(CompositionLocals.localLayoutDirection())
    val viewConfiguration = restartComposer.consume(CompositionLocals.localViewConfiguration())
    val nodeFactory = UiNode.Companion.nodeFactory()
    val content = Layouts.materializerOf(modifier)
    // The row node can only be built through a NodeApplier, so any other applier fails here before
    // a node is started.
    if (restartComposer.getApplier() !is NodeApplier<*>) {
        throw IllegalStateException("Invalid applier")
    }
    restartComposer.startReusableNode()
    // On first composition a fresh node comes from the factory; on later passes the existing node
    // is reused and only the setters below update it.
    if (restartComposer.isInserting()) {
        restartComposer.createNode(nodeFactory)
    } else {
        restartComposer.useNode()
    }
    // The four property setters run with reusing disabled and are re-enabled right after, so the
    // node receives its measure policy, density, layout direction and view configuration before
    // the children compose.
    restartComposer.disableReusing()
    NodeUpdater.set(restartComposer, measurePolicy, UiNode.Companion.measurePolicySetter())
    NodeUpdater.set(restartComposer, density, UiNode.Companion.densitySetter())
    NodeUpdater.set(restartComposer, layoutDirection, UiNode.Companion.layoutDirectionSetter())
    NodeUpdater.set(restartComposer, viewConfiguration, UiNode.Companion.viewConfigurationSetter())
    restartComposer.enableReusing()
    content.invoke(SkippableNodeUpdater(restartComposer), restartComposer, 0)
    restartComposer.startReplaceableGroup(2058660585)

    var title: String? = header.title
    // A blank title is folded into null, so both an absent and an empty title skip the image.
    if (title == null || title.length == 0) {
        title = null
    }
    restartComposer.startReplaceableGroup(-802495341)
    if (title != null) {
        // The resolved path feeds rememberPainter inside its own replaceable group, so the painter
        // is kept across recompositions of this branch.
        val imagePath = ImagePaths.resolve(title, null, false, 6, null)
        restartComposer.startReplaceableGroup(1998134191)
        val painter = ImagePainters.rememberPainter(imagePath, restartComposer)
        restartComposer.endReplaceableGroup()
        Images.image(
            painter, null,
            SizeModifiers.size(Modifier, DpValues.of(12.0f), DpValues.of(12.0f)),
            null, null, 0.0f, null, restartComposer, 432, 120
        )
    }
    restartComposer.endReplaceableGroup()

    val subtitle = header.subtitle
    // Same rule as the title: an empty subtitle emits no Text, and the Text receives
    // header.subtitle, which is the same non-empty value.
    val shownSubtitle = if (subtitle != null && subtitle.length != 0) subtitle else null
    restartComposer.startReplaceableGroup(-1649081556)
    if (shownSubtitle != null) {
        Texts.text(
            header.subtitle,
            PaddingModifiers.padding(Modifier, DpValues.of(4.0f), 0.0f, 0.0f, 0.0f, 14),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextAppearance(
                HeaderColors.getHeadline(),
                // 12 sp packed as a text unit
                TextUnits.fromPacked((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L),
                null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L,
                null, null, null, null, null, 4194300, null
            ),
            restartComposer, 48, 1572864, 65532
        )
    }
    // The five ends close, in reverse order, the subtitle group, the 2058660585 group, the layout
    // node, the -1323940314 group and the 693286680 group; each end pairs with the latest open
    // group, so this order must mirror the starts above.
    restartComposer.endReplaceableGroup()
    restartComposer.endReplaceableGroup()
    restartComposer.endNode()
    restartComposer.endReplaceableGroup()
    restartComposer.endReplaceableGroup()

    val scopeUpdateScope = restartComposer.endRestartGroup()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.updateScope { nextComposer, _ ->
            val flags = changed or 1
            val low = 0x12492492 and flags
            val high = 0x24924924 and flags
            // The flags are rebuilt from changed with bit 1 forced on: for changed = 0 the result
            // is 1, and for changed = 4 it is flags 5 with low 0 and high 4, giving 1 | 2 = 3.
            ScriptHeaderItem(
                header, onClick, nextComposer as Composer,
                (flags and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
            )
        }
    }
}
