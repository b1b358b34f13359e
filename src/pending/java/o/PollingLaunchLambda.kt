package o

internal class PollingLaunchLambda(
    private var autoSelectPoll: Boolean,
    private var viewState: KeyEventListener2,
    private var poll: ContextKey?,
    private var tabState: StateHolder,
    private var pollIndex: IntArray
) {
    /**
     * The jump needs autoSelectPoll, a pending navigateToPoll and a non-empty poll id.
     * navigateToPoll is cleared whenever autoSelectPoll is set, so a request is consumed once.
     */
    suspend fun run() {
        if (autoSelectPoll && (viewState.navigateToPoll as d5).native_onBookmarkMouseUpEvent() as Boolean) {
            val id = poll?.id as CharSequence?
            if (!id.isNullOrEmpty()) {
                tabState.selectTab(pollIndex[0])
            }
        }
        if (autoSelectPoll) {
            viewState.navigateToPoll.BuiltInFictitiousFunctionClassFactory(false)
        }
    }
}
