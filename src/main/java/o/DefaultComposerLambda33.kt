/*
 * Slot table change that passes its captured value to the remember manager's onForgotten; it
 * ignores the applier and the table.
 */
package o

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberObserver
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class DefaultComposerLambda33(private val value: Any?) : Lambda<Unit>(3), Function3<Applier<*>, SlotTable, RememberManager, Unit> {

    override fun invoke(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        remember(applier, table, rememberManager)
    }

    fun remember(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        // The value must be a RememberObserver or the cast throws.
        rememberManager.onForgotten(value as RememberObserver)
    }
}
