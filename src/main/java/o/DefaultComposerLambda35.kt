package o

import androidx.compose.runtime.Applier
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Stateless slot table change, as one shared object, that casts the applier's current node to
 * LayoutNode2 and invalidates its measurement; it ignores the table and the remember manager.
 */
object DefaultComposerLambda35 : Lambda<Unit>(3), Function3<Applier<*>, SlotTable, RememberManager, Unit> {

    override fun invoke(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        invalidate(applier, table, rememberManager)
    }

    fun invalidate(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        val node = applier.current as LayoutNode2
        node.invalidateMeasure()
    }
}
