/*
 * Selects the tab at tabIndex[0] in the shared holder, and skips the call when that index is
 * already the selected tab.
 */
package o

import androidx.compose.runtime.State

internal class PollingSuspendLambda(private var tabState: TabStateHolder, private var tabIndex: IntArray) {
    suspend fun run() {
        if (((this@PollingSuspendLambda.tabState.selectedTab as State<*>).value as Number).toInt() != tabIndex[0]) {
            val intVal = tabIndex[0]
            this@PollingSuspendLambda.tabState.selectTab(intVal)
        }
    }
}
