/*
 * Slot table change that checks that slot index of group still holds the captured value and then
 * empties it with Composer.Empty, with no call to the remember manager.
 */
package o

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class DefaultComposerLambda62(private val value: Any?, private val group: Int, private val index: Int) : Lambda<Unit>(3), Function3<Applier<*>, SlotTable, RememberManager, Unit> {

    override fun invoke(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        clear(applier, table, rememberManager)
    }

    fun clear(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        val existing = table.get(group, index)
        // The check uses equals, so a different but equal object passes.
        if (value != existing) {
            Preconditions.fail("Slot table is out of sync".toString())
        }
        table.setSlot(index, Composer.Empty)
    }
}
