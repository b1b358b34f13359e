package app

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.LiveStreamComposeFragment
import com.prirero.android.ui.livestream.model.InitialState
import com.prirero.android.ui.livestream.model.PollExecution
import common.EventRepository
import common.PlaybackRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livestream.LiveStreamAnalytics
import livestream.LiveStreamRepositoryJob1
import o.AnalyticsTracker

/** What the live-stream screen lays out: nothing yet, the loaded stream, or the failure to load it. */
sealed class LayoutState {
    object Loading : LayoutState()

    /** The stream is at hand; [url] is where it plays (null for a stream-less session). */
    data class Loaded(val url: String?, val keepsPlayingInBackground: Boolean) : LayoutState()

    data class Error(val message: String?) : LayoutState()
}

/** Picture-in-picture changes the screen has not handled yet. */
sealed interface PipAction

/** The window left picture-in-picture mode. */
object PipExited : PipAction

/**
 * The live stream of the current event whose id the screen was opened with: the stream itself, its
 * questions and poll (the initial state), and the calls that ask, upvote and answer. A stream with
 * a media URL plays in the shared player.
 */
class LiveStreamViewModel(
    val liveStreamId: String,
    private val api: LiveStreamApi = LiveStreamRepository(),
    private val events: EventRepository = Injection.provideEventRepository(),
    val analytics: AnalyticsTracker = Injection.eventTracker,
) : ViewModel() {

    /** The stream shown and what was loaded with it. */
    data class Document(
        val stream: LiveStream? = null,
        val initialState: InitialState? = null,
        val poll: PollExecution? = null,
        val userAnswers: List<String> = emptyList(),
    )

    val currentDocument = MutableStateFlow(Document())
    val layoutState = MutableStateFlow<LayoutState>(LayoutState.Loading)
    val pipActions = MutableStateFlow<List<PipAction>>(emptyList())

    /** The last failed question, vote or answer, for the screen to show; null once all went through. */
    val actionError = MutableStateFlow<String?>(null)

    /** Only a stream playing in the player can go on in a picture-in-picture window. */
    val isPipMode: Boolean
        get() = StreamPlayer.isMediaUrl((layoutState.value as? LayoutState.Loaded)?.url)

    /** Runs the live stream's app scripts by name (ScriptAwaitLambda waits for one to finish). */
    val scriptRunner: LiveStreamScriptRunner by lazy { LiveStreamScriptRunner(Injection.appScriptsExecutor) }

    val player: StreamPlayer?
        get() = PlaybackRepository.getInstance()?.playbackController

    /** The stream's questions, viewers and poll as the live stream's repository loads them. */
    private val streamState = livestream.LiveStreamRepository(liveStreamId, api, events, LiveStreamAnalytics(analytics))

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            if (!events.hasCurrentEvent) {
                layoutState.value = LayoutState.Error(null)
                return@launch
            }
            val event = events.currentEvent
            when (val result = api.fetchLiveStream(event, liveStreamId)) {
                is NetworkResult.Success -> {
                    val stream = result.data
                    currentDocument.value = currentDocument.value.copy(stream = stream)
                    api.startWatching(event, liveStreamId)
                    refreshState()
                    val url = stream.url
                    // Played before the layout shows, so the player view gets the engine this play uses.
                    if (StreamPlayer.isMediaUrl(url)) {
                        player?.play(url!!, cookies = stream.cookies)
                    }
                    layoutState.value = LayoutState.Loaded(url, keepsPlayingInBackground = stream.streamLess)
                }
                is NetworkResult.Error -> layoutState.value = LayoutState.Error(result.exception.message)
                else -> Unit
            }
        }
    }

    /** Reloads the questions, upvotes and poll of the stream (LiveStreamRepositoryJob1, no delay). */
    private suspend fun refreshState() {
        LiveStreamRepositoryJob1(0L, streamState).run()
        val state = streamState.state.value
        if (state.isStreamDataLoaded) {
            currentDocument.value = currentDocument.value.copy(
                initialState = InitialState(
                    questions = state.questions,
                    questionsSortedByUpvotes = state.questionsSortedByUpvotes,
                    upvotedQuestionsIds = state.upvotedQuestions,
                    viewers = state.interaction?.viewers,
                    poll = state.poll,
                ),
                poll = state.poll?.pollExecution,
                userAnswers = state.poll?.userAnswers.orEmpty(),
            )
        }
    }

    /** Whether a new poll execution came since the screen last showed the poll (the poll tab's badge). */
    val hasNewPoll = MutableStateFlow(false)

    /**
     * Compares two successive states of the stream (o.NewPollCheckReference; the first may be
     * null): a poll execution whose id differs from the one before marks [hasNewPoll]. The current
     * state is passed on.
     */
    suspend fun checkIfIsNewPoll(previous: livestream.LiveStreamState?, current: livestream.LiveStreamState): livestream.LiveStreamState {
        val executionId = current.poll?.pollExecution?.id
        if (!executionId.isNullOrEmpty() && executionId != previous?.poll?.pollExecution?.id) {
            hasNewPoll.value = true
        }
        return current
    }

    /** The Q&A rate limit (o.RateLimitedAnswerLambda): at most 2 questions in 60 s, unless it is off. */
    var isRateLimitDisabled = false
    var rateLimitWindowStart = 0L
    var recentQuestionCount = 0

    /** The app's texts, for the messages the screen adds to its Q&A chat. */
    val translations: o.StringTable
        get() = Injection.provideTrHelper()

    /** What the Q&A chat shows besides the questions: the screen's own messages (o.SystemMessage). */
    val chatItems = java.util.concurrent.atomic.AtomicReference<List<Any>>(emptyList())

    /** Posts the question and waits until it went through (the rate limit's path when the limit is off). */
    suspend fun submitQuestion(question: String, anonymous: Boolean) {
        val result = api.postQuestion(events.currentEvent, liveStreamId, question, anonymous)
        onResult(result)
        if (result is NetworkResult.Success) refreshState()
    }

    /** Posts the question in the background, as [askQuestion]; this view model sends no statistics for it. */
    fun postQuestion(question: String, anonymous: Boolean, sendStatistics: Boolean) = askQuestion(question, anonymous)

    fun askQuestion(question: String, anonymous: Boolean) {
        viewModelScope.launch {
            val result = api.postQuestion(events.currentEvent, liveStreamId, question, anonymous)
            onResult(result)
            if (result is NetworkResult.Success) refreshState()
        }
    }

    fun upvote(questionId: String) {
        viewModelScope.launch {
            val result = api.voteQuestion(events.currentEvent, liveStreamId, listOf(questionId), emptyList())
            onResult(result)
            if (result is NetworkResult.Success) refreshState()
        }
    }

    fun answerPoll(pollId: String, answers: List<String>) {
        viewModelScope.launch {
            val result = api.submitPollAnswers(events.currentEvent, liveStreamId, pollId, answers)
            onResult(result)
            if (result is NetworkResult.Success) {
                currentDocument.value = currentDocument.value.copy(poll = result.data, userAnswers = answers)
            }
        }
    }

    private fun onResult(result: NetworkResult<*>) {
        actionError.value = (result as? NetworkResult.Error)?.let { it.exception.message ?: "" }
    }

    /** Playback pauses while the screen is in the background and goes on when it returns. */
    fun setBackgrounded(backgrounded: Boolean) {
        if (!isPipMode) return
        if (backgrounded) player?.pause() else player?.resume()
    }

    override fun onCleared() {
        if (isPipMode) player?.stop()
    }

    /**
     * Builds the view model from the screen's arguments: the stream id under LIVE_STREAM_ID_KEY, else
     * that of the nav doc (a live stream shown as the home screen gets only its doc).
     */
    class Factory(private val fragment: Fragment, private val arguments: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LiveStreamViewModel(
                arguments?.getString(LiveStreamComposeFragment.LIVE_STREAM_ID_KEY)
                    ?: (arguments?.getSerializable("nav_doc") as? WebViewNavDoc)?.liveStreamId
                    ?: ""
            ) as T
    }
}
