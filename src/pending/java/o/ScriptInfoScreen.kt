/*
 * Emits a clickable row with an optional small image and the item's title, driving the composer by
 * hand. A click passes the item's url and scriptInfo to offlineLanding, and semantics come from
 * ScriptInfoCallback plus the script path. Groups close in reverse order of opening, and any
 * restart scope re-invokes the function with rewritten flags.
 */
package o

import com.prirero.android.models.AppScriptInfo

fun ScriptInfoScreen(
    url: ItemViewModel,
    offlineLanding: (url: String, scriptInfo: AppScriptInfo?) -> Unit,
    modifier: ParagraphInput,
    composer: ComposeSession,
    i: Int,
) {
    val currentComposer = composer.startRestartGroup(1089509454)
    val verticalAlignment = LayoutAlignment.verticalAlignment()
    val clickModifier = SemanticsModifiers.semantics(
        ClickModifiers.clickableWithNoRipple(
            UiModifier,
            false,
            { offlineLanding(url.url, url.scriptInfo) },
            7,
        ),
        false,
        ScriptInfoCallback.instance,
    )
    // A missing scriptInfo or path becomes an empty string, so PathSemantics always gets a
    // non-null value.
    val path = url.scriptInfo?.path.orEmpty()
    val rowModifier = SemanticsModifiers.semantics(clickModifier, false, PathSemantics(path))
    currentComposer.startReplaceableGroup(693286680)
    val measurePolicy = RowLayout.measurePolicy(
        RowArrangement.horizontalArrangement(),
        verticalAlignment,
        currentComposer,
    )
    currentComposer.startReplaceableGroup(-1323940314)
    val density = currentComposer.consume(CompositionLocals.density())
    val direction = currentComposer.consume(CompositionLocals.layoutDirection())
    val viewConfiguration = currentComposer.consume(CompositionLocals.viewConfiguration())
    val nodeFactory = UiNode.nodeFactory()
    val materializer = ModifierMaterializer.materialize(rowModifier)
    // Node creation below needs a NodeApplier; any other applier is rejected before a node is
    // started.
    if (currentComposer.applier() !is NodeApplier) {
        throw IllegalStateException("Invalid applier")
    }
    currentComposer.startReusableNode()
    // While inserting, a fresh node comes from the factory; otherwise the existing node is reused.
    if (currentComposer.inserting()) {
        currentComposer.createNode(nodeFactory)
    } else {
        currentComposer.useNode()
    }
    currentComposer.disableReusing()
    NodeUpdater.set(currentComposer, measurePolicy, UiNode.measurePolicySetter())
    NodeUpdater.set(currentComposer, density, UiNode.densitySetter())
    NodeUpdater.set(currentComposer, direction, UiNode.layoutDirectionSetter())
    NodeUpdater.set(currentComposer, viewConfiguration, UiNode.viewConfigurationSetter())
    currentComposer.enableReusing()
    materializer(NodeUpdateScope(currentComposer), currentComposer, 0)
    currentComposer.startReplaceableGroup(2058660585)
    var imageUrl = url.imageUrl
    // An empty string is treated like null, so no painter or image is emitted for it.
    if (imageUrl.isNullOrEmpty()) {
        imageUrl = null
    }
    currentComposer.startReplaceableGroup(-802495044)
    if (imageUrl != null) {
        val resolvedUrl = ImageUrls.resolve(imageUrl, null, true, 2, null)
        currentComposer.startReplaceableGroup(1998134191)
        val painter = ImagePainters.remember(resolvedUrl, currentComposer)
        currentComposer.endReplaceableGroup()
        ImageComposables.image(
            painter,
            null,
            SizeModifiers.size(
                PaddingModifiers.padding(UiModifier, 0.0f, 0.0f, Dimensions.dp(4.0f), 0.0f, 11),
                Dimensions.dp(16.0f),
            ),
            null,
            null,
            0.0f,
            null,
            currentComposer,
            432,
            120,
        )
    }
    currentComposer.endReplaceableGroup()

    // The font size packs the float 12 into the low 32 bits and also sets bit 32. The
    // second-to-last flag argument moves bits 7–9 of i into bits 19–21, so i = 0x180 gives
    // 0x180000.
    TextComposables.text(
        url.title,
        PaddingModifiers.padding(UiModifier, 0.0f, 0.0f, Dimensions.dp(8.0f), 0.0f, 11),
        0L,
        TextUnits.fromRaw((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L),
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        modifier,
        currentComposer,
        3120,
        (i shl 12) and 0x380000,
        65524,
    )
    // These close, in reverse start order, the row-content group, the node, and the two outer
    // replaceable groups.
    currentComposer.endReplaceableGroup()
    currentComposer.endNode()
    currentComposer.endReplaceableGroup()
    currentComposer.endReplaceableGroup()
    currentComposer.endRestartGroup()?.updateScope { nextComposer: ComposeSession, _: Int ->
        // Re-derive the changed flags for the restarted call.
        val changed = i or 1
        // In each 3-bit group from bit 1, the low bit ends set if either low or high was set, and
        // the high bit only if both were; bit 0 and each group's third bit pass through. With i =
        // 0x4, changed is 0x5, lowBits 0, highBits 0x4, so the result is 0x3.
        val lowBits = 0x12492492 and changed
        val highBits = 0x24924924 and changed
        ScriptInfoScreen(
            url,
            offlineLanding,
            modifier,
            nextComposer,
            (changed and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits),
        )
    }
}
