/*
 * Composable lambda that, unless allowed to skip, emits a column node. It builds a column measure
 * policy with top arrangement and start alignment, reads density, layout direction and view
 * configuration from composition locals, and sets them on the created or reused node. It then runs
 * a materializer for Modifier2 and calls the captured content with SheetColumnScopeInstance.
 * Groups and the node are closed in reverse order of opening.
 */
package app

import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class ModalSheetLayoutLambda1_6(private val content: Function3<SheetColumnScope, Composer, Int, Unit>, private val flags: Int): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Mask 11 checks bits 0, 1 and 3, and only a result of exactly 2 lets a skipping composer
        // skip. For example, changed 2 may skip, while changed 3 always recomposes.
        if ((changed and 11) != 2 || !composer.isSkipping()) {
            val contentBlock: Function3<SheetColumnScope, Composer, Int, Unit> =
                this.content
            // Moves bits 1 to 3 of flags to bits 10 to 12; for example, flags 2 gives 1024.
            val i: Int = this.flags shl 9 and 0x1c00
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier2.Companion as Modifier2
            val arrangement = Arrangements
            val verticalArrangement = Arrangements.getTop()
            val alignmentCompanion = Alignments.Companion
            val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                verticalArrangement,
                Alignments.Companion.getStart(),
                composer
            )
            val composer2 = composer
            composer2.startReplaceableGroup(-1323940314)
            val density =
                composer2.consume(CompositionLocals.getLocalDensity()) as Density2
            val layoutDirection =
                composer2.consume(CompositionLocals.getLocalLayoutDirection()) as LayoutDirection
            val timeSource = composer2.consume(CompositionLocals.getLocalViewConfiguration()) as TimeSource
            val updater = UiNode.Companion
            val factory =
                UiNode.Companion.getFactory()
            val materializer = MaterializerLambda3(modifier)
            val composableLambda = ComposableLambda(-1586257396, true)
            composableLambda.update(materializer)
            @Suppress("UNCHECKED_CAST")
            val composableLambda3 = composableLambda as ComposableFunction as Function3<Any, Composer, Int, Any?>
            // Any applier that is not an Applier throws before a node is started.
            if (composer2.getApplier() !is Applier<*>) {
                throw IllegalStateException("Invalid applier".toString())
            }
            composer2.startReusableNode()
            // A node is created while inserting; otherwise the existing one is reused.
            if (composer2.isInserting()) {
                composer2.createNode(factory)
            } else {
                composer2.useNode()
            }
            // Reuse stays disabled while the four properties are set and is re-enabled right
            // after.
            composer2.disableReusing()
            Updater.set(
                composer,
                measurePolicy,
                UiNode.Companion.getSetMeasurePolicy()
            )
            Updater.set(
                composer,
                density,
                UiNode.Companion.getSetDensity()
            )
            Updater.set(
                composer,
                layoutDirection,
                UiNode.Companion.getSetLayoutDirection()
            )
            Updater.set(
                composer,
                timeSource,
                UiNode.Companion.getSetViewConfiguration()
            )
            composer2.enableReusing()
            composableLambda3.invoke(ComposeValue<Any>(composer), composer2, 0)
            composer2.startReplaceableGroup(2058660585)
            contentBlock.invoke(
                SheetColumnScopeInstance,
                composer,
                6 or (i shr 6 and 112)
            )
            composer2.endReplaceableGroup()
            composer2.endNode()
            composer2.endReplaceableGroup()
            composer2.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
