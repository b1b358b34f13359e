/*
 * If autoSelectPoll is on and navigateToPoll reads true, selects the tab at pollIndex[0] when the
 * poll has a non-empty id, then clears navigateToPoll.
 */
package o

import androidx.compose.runtime.State
import com.prirero.android.ui.livestream.model.PollExecution

internal class PollingLaunchLambda(
    private var autoSelectPoll: Boolean,
    private var viewState: LiveStreamControlsState,
    private var poll: PollExecution?,
    private var tabState: TabStateHolder,
    private var pollIndex: IntArray
) {
    suspend fun run() {
        if (autoSelectPoll && (viewState.navigateToPoll as State<*>).value as Boolean) {
            val id = poll?.id as CharSequence?
            if (!id.isNullOrEmpty()) {
                tabState.selectTab(pollIndex[0])
            }
        }
        // The flag is cleared whenever autoSelectPoll is on, whether or not a tab was selected.
        if (autoSelectPoll) {
            viewState.navigateToPoll.value = false
        }
    }
}
