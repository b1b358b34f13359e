/*
 * Slot table change that removes its captured value from the table; it ignores the applier and the
 * remember manager.
 */
package o

import androidx.compose.runtime.Applier
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class DefaultComposerLambda32(private val value: Any?) : Lambda<Unit>(3), Function3<Applier<*>, SlotTable, RememberManager, Unit> {

    override fun invoke(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        remove(applier, table, rememberManager)
    }

    fun remove(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        table.removeValue(value)
    }
}
