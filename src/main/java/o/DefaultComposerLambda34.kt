/*
 * Slot table change that puts its captured value into the slot at index and tells the remember
 * manager about observers: the new value goes to onForgotten and the value it replaced goes to
 * onRemembered.
 */
package o

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberObserver
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class DefaultComposerLambda34(private val value: Any?, private val index: Int) : Lambda<Unit>(3), Function3<Applier<*>, SlotTable, RememberManager, Unit> {

    override fun invoke(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        update(applier, table, rememberManager)
    }

    fun update(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        val a = value
        if (a is RememberObserver) {
            rememberManager.onForgotten(a)
        }
        // Stores the new value and inspects the one it replaced
        val retained = table.setSlot(index, value)
        if (retained is RememberObserver) {
            rememberManager.onRemembered(retained)
        } else if (retained is ScopeRef) {
            val location = retained.pendingScope
            if (location != null) {
                retained.pendingScope = null
                retained.pendingA = null
                retained.pendingB = null
                location.retired = true
            }
        }
    }
}
