/*
 * Builds the scan screen directly through Compose runtime calls. Non-null event fields become an
 * ordered list of scan items, and that list picks the top-bar title. The list and the callbacks go
 * to `fragmentSetContent` as two lambdas: one for the top bar and one for the body. The body
 * lambda builds a layout node by hand, sets its measure policy, density, layout direction and view
 * configuration, and then renders `ScanContent` inside it. Every start group or node call must be
 * matched by its end call, in reverse order. A restart scope calls `scanScreen` again with
 * re-encoded change flags.
 */
package o

import android.net.Uri
import androidx.compose.ui.unit.LayoutDirection

object ActivateScanFragment {
    /**
     * Scan screen: a scaffold with a top bar and the scan content filling a box.
     */
    @JvmStatic
    fun scanScreen(
        event: ScanModel.ScanEvent,
        resolver: JavaDescriptorResolver,
        partial: PartialState,
        onDone: () -> Unit,
        onScreenBlur: (String, Boolean) -> Unit,
        onFirst: (String) -> Unit,
        onSecond: (String) -> Unit,
        onUri: (Uri) -> Unit,
        onThird: (String) -> Unit,
        onFourth: (String) -> Unit,
        onFifth: ((String) -> Unit)?,
        onSixth: () -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        // Opens this call's restart group under a fixed key. `endRestartGroup` closes it at the
        // end, after the scaffold has been emitted.
        val currentComposer = composer.startRestartGroup(1253194468)
        // Items are added in a fixed order (First through Fifth) and null fields are skipped, so
        // the list holds zero to five entries.
        val valuess = ArrayList<ScanItem>()
        if (event.first != null) {
            valuess.add(ScanItem.First(event.first))
        }
        if (event.second != null) {
            valuess.add(ScanItem.Second(event.second))
        }
        if (event.third != null) {
            valuess.add(ScanItem.Third(event.third))
        }
        if (event.fourth != null) {
            valuess.add(ScanItem.Fourth(event.fourth))
        }
        if (event.fifth != null) {
            valuess.add(ScanItem.Fifth(event.fifth))
        }
        // Remembered through the composer, so the same holder persists across recompositions. The
        // holder is shared with `ScanContent`, and its state is read after rendering.
        val stateHolder = rememberScanStateHolder(currentComposer)
        // The cast throws if the provided mode is not a `ScanMode`.
        val scanMode = currentComposer.consume(LocalMode) as ScanMode
        // A title appears only when exactly one item exists. For example, if only third is
        // non-null, the title is `label` of that item's value; with zero or two items, the title
        // is empty.
        val text = if (valuess.size == 1) {
            scanMode.label((valuess.first()).value)
        } else {
            ""
        }
        // The same fill-max-size modifier sizes the scaffold and is materialized onto the inner
        // node.
        val columns = ModifierSizes.fillMaxSize(Modifier.Companion)
        ActivateAccessFragment.fragmentSetContent(
            columns,
            partial,
            ComposableLambdas.composableLambda(currentComposer, -1070692545) { composer2: Composer, changed2: Int ->
                if ((changed2 and 0xb) == 2 && composer2.isSkipping()) {
                    // Skips the top bar when its change flags report nothing new and the composer
                    // allows skipping.
                    composer2.skipToGroupEnd()
                } else {
                    // Shows the title with `onDone`; `changed and 0x1c00` forwards part of the
                    // caller's flags.
                    ScanTopBar.render(
                        text, null, null, onDone, 0.0f, null, null, composer2,
                        changed and 0x1c00, 118
                    )
                }
            },
            null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
            ComposableLambdas.composableLambda(currentComposer, -1848748826) { _: PaddingValues, composer2: Composer, changed2: Int ->
                if ((changed2 and 0x51) == 16 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd()
                } else {
                    // Outer group, closed last at the end of the lambda; the group at
                    // `startReplaceableGroup(-1323940314)` closes second to last.
                    composer2.startReplaceableGroup(733328855)
                    // A box-style measure policy that places children at the top start.
                    val measurePolicy =
                        MeasurePolicies.rememberMeasurePolicy(Alignment.Companion.topStart(), false, composer2)
                    composer2.startReplaceableGroup(-1323940314)
                    // These three composition locals are read here and written onto the node
                    // below, so the children lay out with the current environment.
                    val densityCompositionLocal =
                        composer2.consume(CompositionLocals.localDensity()) as Density
                    val layoutDirectionCompositionLocal =
                        composer2.consume(CompositionLocals.localLayoutDirection()) as LayoutDirection
                    val viewConfiguration =
                        composer2.consume(CompositionLocals.localViewConfiguration()) as ViewConfiguration
                    val factory = ComposeUiNode.Companion.factory()
                    val materialized = Layouts.materializerOf(columns)
                    // Node creation relies on a real applier; any other applier stops composition
                    // with an exception.
                    if (composer2.getApplier() !is Applier<*>) {
                        throw IllegalStateException("Invalid applier")
                    }
                    composer2.startReusableNode()
                    // Creates the node on first insertion; otherwise the existing node is reused.
                    if (composer2.isInserting()) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    // Reusing stays disabled while the node's properties are set and is re-enabled
                    // after the four updates.
                    composer2.disableReusing()
                    Updater.set(
                        composer2,
                        measurePolicy,
                        ComposeUiNode.Companion.setMeasurePolicy()
                    )
                    Updater.set(
                        composer2,
                        densityCompositionLocal,
                        ComposeUiNode.Companion.setDensity()
                    )
                    Updater.set(
                        composer2,
                        layoutDirectionCompositionLocal,
                        ComposeUiNode.Companion.setLayoutDirection()
                    )
                    Updater.set(
                        composer2,
                        viewConfiguration,
                        ComposeUiNode.Companion.setViewConfiguration()
                    )
                    composer2.enableReusing()
                    // Applies the materialized modifier to the node before its children are
                    // emitted.
                    materialized.invoke(SkippableUpdater<ComposeUiNode>(composer2), composer2, 0)
                    composer2.startReplaceableGroup(2058660585)
                    // Forwards this screen's parameter change flags to the content.
                    val shifted = changed shr 15
                    val shifted1 = changed1 shl 15
                    // Passes the `enabled`, `second`, `third` and `editable` fields, the item list
                    // and every callback. The two flag words move the caller's change bits into
                    // this call's parameter positions.
                    ScanContent.render(
                        event.enabled,
                        ModifierSizes.fillMaxWidth(Modifier.Companion),
                        event.second,
                        event.third,
                        null,
                        true,
                        false,
                        resolver,
                        stateHolder,
                        onScreenBlur,
                        onFirst,
                        onSecond,
                        onUri,
                        onThird,
                        onFourth,
                        onFifth,
                        onSixth,
                        valuess,
                        true,
                        event.editable,
                        composer2,
                        ((changed shl 18) and 0x1c00000) or 0x37230 or ((changed shl 15) and 0x70000000),
                        (shifted and 0xe) or 0x7000000 or (shifted and 0x70) or (shifted and 0x380) or
                            (shifted and 0x1c00) or (0xe000 and shifted) or (shifted1 and 0x70000) or
                            (shifted1 and 0x380000),
                        0
                    )
                    // Reads the holder's state as a `Number` during composition; the cast throws
                    // if the value is not a number.
                    val stateValue = (stateHolder.state as State<*>).value as Number
                    // True exactly when `event.third` was non-null.
                    val hasThird = valuess.any { it is ScanItem.Third }
                    val loading = event.loading
                    composer2.startReplaceableGroup(946036358)
                    composer2.endReplaceableGroup()
                    // Closes the group opened by `startReplaceableGroup(2058660585)`, then
                    // `endNode` closes the node, and the last two calls close the two outer
                    // groups.
                    composer2.endReplaceableGroup()
                    composer2.endNode()
                    composer2.endReplaceableGroup()
                    composer2.endReplaceableGroup()
                }
            },
            currentComposer,
            ((changed shr 3) and 0x70) or 0x186,
            12582912,
            131064
        )
        // Null when no restart is needed, in which case no update scope is registered.
        val endRestartGroup = currentComposer.endRestartGroup()
        endRestartGroup?.updateScope { composer2: Composer, _: Int ->
            // Re-encodes the parameter change flags for the restarted call.
            val flags = changed or 1
            // Each 3-bit parameter field has a low bit at the 0x12492492 mask and a high bit at
            // the 0x24924924 mask. In the result, a high bit alone becomes a low bit. For example,
            // 0x20 gives 0x11 and 0x10 gives 0x11, while 0x30 keeps both bits as 0x31; bit 0 is
            // always set.
            val flagsLow = flags and 0x12492492
            val flagsHigh = flags and 0x24924924
            val flags1Low = 0x12492492 and changed1
            val flags1High = changed1 and 0x24924924
            // The second flag word goes through the same low/high rewrite without forcing bit 0.
            scanScreen(
                event,
                resolver,
                partial,
                onDone,
                onScreenBlur,
                onFirst,
                onSecond,
                onUri,
                onThird,
                onFourth,
                onFifth,
                onSixth,
                composer2,
                (flags and 0xc9249249.toInt()) or ((flagsHigh shr 1) or flagsLow) or ((flagsLow shl 1) and flagsHigh),
                ((flags1Low shl 1) and flags1High) or
                    ((changed1 and 0xc9249249.toInt()) or ((flags1High shr 1) or flags1Low))
            )
        }
    }
}
