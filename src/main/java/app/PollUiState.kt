package app

/** What the live poll screen shows: nothing, a poll waiting for answers, or an answered poll. */
sealed class PollUiState {
    object None : PollUiState()

    data class Prefix(val prefix: PollDetails?, val question: PollQuestion?) : PollUiState()

    data class Answered(
        val prefix: PollDetails?,
        val question: PollQuestion?,
        val closed: Boolean,
        val submitted: Boolean,
        val active: Boolean,
        val locked: Boolean,
    ) : PollUiState()
}
