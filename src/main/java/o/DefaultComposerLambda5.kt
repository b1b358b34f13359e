/*
 * Slot table change that casts its captured value to LayoutNode2 and passes it to the remember
 * manager's useNode; it ignores the applier and the table.
 */
package o

import androidx.compose.runtime.Applier
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class DefaultComposerLambda5(private val value: Any?) : Lambda<Unit>(3), Function3<Applier<*>, SlotTable, RememberManager, Unit> {

    override fun invoke(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        useNode(applier, table, rememberManager)
    }

    fun useNode(applier: Applier<*>, table: SlotTable, rememberManager: RememberManager) {
        // A value of any other type makes the cast throw.
        rememberManager.useNode(value as LayoutNode2)
    }
}
