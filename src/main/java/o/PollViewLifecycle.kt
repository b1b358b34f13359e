package o

/** The live poll handler's life with the screen: bound to its callbacks and stream, started and stopped, subscribed to a poll's results. */
interface PollViewLifecycle {
    fun bind(callbacks: TransitionController, streamId: String)

    fun unbind()

    fun start()

    fun stop()

    fun setActive(active: Boolean)

    fun subscribeResults(pollId: String)

    fun subscribeWordCloud(pollId: String)
}
