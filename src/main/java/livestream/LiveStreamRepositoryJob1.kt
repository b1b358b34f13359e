/*
 * Loads a live stream's initial state after a random wait and merges it into the repository's
 * shared mutable state. On success it first starts live result or word-cloud subscriptions for an
 * active poll execution, then writes questions, viewers, upvotes and the visible poll in one state
 * update that also marks the stream data as loaded.
 */
package livestream

import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.Poll
import com.prirero.android.ui.livestream.model.Question
import com.prirero.android.ui.livestream.model.Type
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import o.logError

class LiveStreamRepositoryJob1(
    private val delayBound: Long,
    private val account: LiveStreamRepository
) {
    suspend fun run() {
        // Both ends of the range are included, so a delayBound of 500 gives a wait of any whole
        // value from 0 to 500 ms.
        delay((0..delayBound).random())
        val result =
            account.liveStreamService.fetchInitialState(
                account.eventContext.event,
                account.liveStreamId,
            )
        when (result) {
            is NetworkResult.Success -> {
                val questions = result.data.questions
                val pollExecutionId = result.data.poll?.pollExecution?.id

                var poll: Poll? = null
                // A poll counts as active only when its execution has an id, and the is String
                // check smart-casts that id for the subscribe calls below.
                if (pollExecutionId is String) {
                    // These non-null assertions hold because a non-null execution id can only come
                    // from a non-null poll and pollExecution.
                    val currentPoll = result.data.poll!!
                    val pollExecution = currentPoll.pollExecution!!
                    // Multiple-choice results are subscribed only when showResultsLive is set,
                    // word clouds are subscribed regardless of that flag, and any other type gets
                    // no subscription.
                    if (pollExecution.type ==
                        Type.MULTIPLE_CHOICE &&
                        pollExecution.showResultsLive
                    ) {
                        // Subscribing happens before the visibility check, so a poll that is not
                        // shown still gets its results subscribed.
                        account
                            .pollResults
                            .subscribeResults(pollExecutionId)
                    } else if (pollExecution.type == Type.WORD_CLOUD) {
                        account.pollResults.subscribeWordCloud(pollExecutionId)
                    }
                    // The poll is only kept when it should be shown
                    if (account.isPollVisible(currentPoll)) poll = currentPoll
                }
                // The first question whose safeStatus is highlighted is picked, and null questions
                // give a null highlight.
                val highlightedQuestion =
                    questions?.firstOrNull { it.safeStatus == Question.Status.highlighted }
                // update applies the copy to the current value, so fields not set here keep
                // whatever other writers stored.
                account.mutableState.update {
                    // shouldShowPollDetails follows whether a visible poll was kept, not what
                    // mapPoll returns for it.
                    it.copy(
                        questions = questions,
                        questionsSortedByUpvotes = result.data.questionsSortedByUpvotes,
                        highlightedQuestion = highlightedQuestion,
                        interaction =
                            Interaction(
                                result.data.viewers,
                            ),
                        upvotedQuestions = result.data.upvotedQuestionsIds,
                        poll =
                            poll
                                ?.let(account::mapPoll),
                        isStreamDataLoaded = true,
                        shouldShowPollDetails = poll != null,
                    )
                }
            }

            // A failed load is logged, as the stream's own refresh does; the state stays not loaded.
            is NetworkResult.Error -> result.exception.logError()

            else -> Unit
        }
    }
}
