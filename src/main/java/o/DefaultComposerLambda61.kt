/*
 * Slot table change that checks that the captured value still sits at slot index of group, passes
 * it to onRemembered and then empties that slot with Composer.Empty.
 */
package o

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class DefaultComposerLambda61(private val value: Any?, private val group: Int, private val index: Int) : Lambda<Unit>(3), Function3<Applier<*>, SlotTable, RememberManager, Unit> {

    override fun invoke(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        release(applier, table, rememberManager)
    }

    fun release(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        val existing = table.get(group, index)
        // Any mismatch is passed to Preconditions.fail.
        if (value != existing) {
            Preconditions.fail("Slot table is out of sync".toString())
        }
        rememberManager.onRemembered(value as RememberObserver)
        // The observer is reported first, so the slot still holds it when onRemembered runs.
        table.setSlot(index, Composer.Empty)
    }
}
