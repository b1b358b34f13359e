package o

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.Poll
import com.prirero.android.ui.livestream.model.Question
import com.prirero.android.ui.livestream.model.Slide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livestream.LiveStreamRepositoryJob1

/**
 * o.LiveStreamViewModelRepository over the app's live stream repository (livestream.LiveStreamRepository)
 * of the set stream. The stream's signals (o.LivePollHandler, bound to this as its
 * TransitionController) update the repository's state: the stream, its poll with its live
 * results, its questions, the highlighted question, the interaction and the slide.
 */
class DefaultLiveStreamRepository : LiveStreamViewModelRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val state = MutableStateFlow(LiveStreamRepositoryObject())
    private var repository: LiveStreamRepository? = null

    override val liveStreamState: StateFlow<LiveStreamRepositoryObject> = state
    override val loadFailed = MutableStateFlow(false)
    override val livePollHandler: PollViewLifecycle = LivePollHandler()

    override fun setLiveStreamId(liveStreamId: String) {
        val repository = LiveStreamRepository(liveStreamId, pollResults = livePollHandler)
        this.repository = repository
        scope.launch { repository.state.collect { state.value = it } }
        scope.launch {
            repository.loadStream()
            if (repository.state.value.stream == null) {
                loadFailed.value = true
            } else {
                repository.liveStreamApi().startWatching(repository.eventHolder().event, liveStreamId)
            }
        }
    }

    override fun qnaChanges(): Flow<Boolean> =
        state.map { it.questions }.distinctUntilChanged().drop(1).map { true }

    override fun captionChanges(): Flow<Boolean> =
        state.map { it.stream?.liveCaptionsEnabled to it.stream?.liveCaptionsLabels }.distinctUntilChanged().drop(1).map { true }

    /** Sends the answers to the running poll; once taken they are the poll's user answers (its results come over the socket). */
    override suspend fun postQuestion(input: List<String>): NetworkResult<*> {
        val repository = repository ?: return NetworkResult.Error<Any>(IllegalStateException("no live stream"))
        val pollId = state.value.poll?.pollExecution?.id
            ?: return NetworkResult.Error<Any>(IllegalStateException("no running poll"))
        val result = repository.liveStreamApi().submitPollAnswers(repository.eventHolder().event, repository.streamId(), pollId, input)
        if (result is NetworkResult.Success) {
            update { s ->
                val poll = s.poll?.takeIf { it.pollExecution?.id == pollId }
                s.copy(poll = poll?.copy(userAnswers = poll.userAnswers.orEmpty() + input))
            }
        }
        return result
    }

    override suspend fun submit(question: String, isStream: Boolean): NetworkResult<*> {
        val repository = repository ?: return NetworkResult.Error<Any>(IllegalStateException("no live stream"))
        return repository.liveStreamApi().postQuestion(repository.eventHolder().event, repository.streamId(), question, false)
    }

    override fun onCleared() {
        scope.cancel()
    }

    private fun update(change: (LiveStreamRepositoryObject) -> LiveStreamRepositoryObject) {
        repository?.mutableState?.update(change)
    }

    /** Loads the stream's initial state again (questions, viewers, poll) after the delay. */
    private fun reloadLater(delayMillis: Long, stream: Boolean) {
        val repository = repository ?: return
        scope.launch {
            delay(delayMillis)
            if (stream) repository.refreshStream()
            LiveStreamRepositoryJob1(0L, repository).run()
        }
    }

    // TransitionController: what the live poll handler tells of the stream.

    /** The stream is live (or not) as its metadata says. */
    override fun setEnabled(enabled: Boolean) = update { it.copy(stream = it.stream?.copy(isLive = enabled)) }

    override fun getState(): LiveStream.State? = state.value.stream?.state

    /** Results signals of a poll whose results are shown or whose voting closed are not taken. */
    override fun isActive(): Boolean = false

    /** A reconnect may have missed an execution: the poll is loaded again after [time] ms. */
    override fun setTime(time: Long) = reloadLater(time, stream = false)

    override fun setSlide(slide: Slide?) = update { it.copy(slide = slide) }

    /** A poll (an execution, or its live results); this user's answers stay with the same execution. */
    override fun setPoll(poll: Poll?, isCarousel: Boolean) = update { s ->
        val executionId = poll?.pollExecution?.id
        val answers = s.poll?.takeIf { it.pollExecution?.id == executionId }?.userAnswers
        val taken = poll?.let { if (it.userAnswers == null && answers != null) it.copy(userAnswers = answers) else it }
        s.copy(poll = taken, shouldShowPollDetails = taken != null)
    }

    /** The executions whose results are hidden from the viewers: the running one's results stop showing. */
    override fun setOptions(options: List<String>) = update { s ->
        val execution = s.poll?.pollExecution
        if (execution == null || execution.id !in options) s
        else s.copy(poll = s.poll?.copy(pollExecution = execution.copy(showResults = false)))
    }

    override fun updateQuestion(question: Question?, isLastQuestion: Boolean) = update { it.copy(highlightedQuestion = question) }

    override fun setQuestions(questions: List<Question>, upvotedQuestions: List<Question>) =
        update { it.copy(questions = questions, questionsSortedByUpvotes = upvotedQuestions) }

    /** The interaction as it came; without one it is loaded again after [timestamp] ms when asked to. */
    override fun setInteraction(updateInteractionIfCurrentWasDeleted: Boolean, timestamp: Long, interaction: Interaction?) {
        if (interaction != null) {
            update { it.copy(interaction = interaction) }
        } else if (updateInteractionIfCurrentWasDeleted) {
            reloadLater(timestamp, stream = false)
        }
    }

    override fun setStream(stream: LiveStream?) {
        if (stream != null) update { it.copy(stream = stream) }
    }

    /** Reconnects to the stream after [timeInSeconds] ms: the stream and its initial state are loaded again. */
    override fun setTimer(timeInSeconds: Long, isFilteredTimer: Boolean) = reloadLater(timeInSeconds, stream = true)
}
