/*
 * Handles a submission in two steps. It launches, on the given scope, a switch to the tab at
 * submissionsIndex[0], then passes the text and flag to onSubmit without waiting for that
 * coroutine.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubmitLambda(
    private var scope: CoroutineScope,
    private var onSubmit: (String, Boolean) -> Unit,
    private var tabState: TabStateHolder,
    private var submissionsIndex: IntArray
) : (String, Boolean) -> Unit {
    override fun invoke(s: String, flag: Boolean) {
        scope.launch {
            PollingSuspendLambda(tabState, submissionsIndex).run()
        }
        this.onSubmit.invoke(s, flag)
    }
}
