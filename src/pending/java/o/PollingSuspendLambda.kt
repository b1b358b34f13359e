package o

internal class PollingSuspendLambda(private var tabState: StateHolder, private var tabIndex: IntArray) {
    suspend fun run() {
        // Selects the tab only when it is not already selected, so repeated submits cause no
        // redundant selection.
        if (((this@PollingSuspendLambda.tabState.selectedTab as d5).native_onBookmarkMouseUpEvent() as Number).toInt() != tabIndex[0]) {
            val intVal = tabIndex[0]
            this@PollingSuspendLambda.tabState.selectTab(intVal)
        }
    }
}
