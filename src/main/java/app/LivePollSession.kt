package app

/** The live stream's poll session: visibility, full screen, the current poll and question, and navigation. */
class LivePollSession {
    val navigator = PollNavigator()
    var visible = false
        private set
    var fullScreen = false
    var currentPoll: PollDetails? = null
    var currentQuestion: PollQuestion? = null

    fun setVisible(visible: Boolean) { this.visible = visible }

    fun selectQuestion(question: PollQuestion) { currentQuestion = question }

    fun reset() {
        visible = false
        fullScreen = false
        currentPoll = null
        currentQuestion = null
        navigator.update(PollNavigator.NavState(0))
    }
}
