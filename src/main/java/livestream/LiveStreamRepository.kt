package livestream

import app.Injection
import app.LiveStreamApi
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.Poll
import common.EventRepository
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import o.LivePollHandler
import o.PollViewLifecycle
import o.logError
import o.streamStateUpdater

/**
 * The state of one live stream of the open event: the stream, its initial Q&A, viewers and poll
 * (LiveStreamRepositoryJob1, which follows a poll's live results through pollResults), refreshed while it waits to start (Job12), and the question votes
 * sent in batches (Job15).
 */
class LiveStreamRepository(
    val liveStreamId: String,
    val liveStreamService: LiveStreamApi = app.LiveStreamRepository(),
    val eventContext: EventRepository = Injection.eventRepository(),
    val analytics: LiveStreamAnalytics = LiveStreamAnalytics(Injection.analytics()),
    /** The handler of the stream's signals, through which the loads follow a poll's live results. */
    val pollResults: PollViewLifecycle = LivePollHandler(),
) {
    val mutableState = MutableStateFlow(LiveStreamState(liveStreamId = liveStreamId))
    val state: StateFlow<LiveStreamState> get() = mutableState
    var pendingVotes = PendingVotes()
    private val questionVisibility = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun liveStreamState(): MutableStateFlow<LiveStreamState> = mutableState

    /** Whether the question shown (the state's question) is visible, each time it changes. */
    fun questionVisibilityEvents(): MutableSharedFlow<Boolean> = questionVisibility

    fun liveStreamApi(): LiveStreamApi = liveStreamService

    fun eventHolder(): EventRepository = eventContext

    fun streamId(): String = liveStreamId

    /** Takes the refreshed stream; a visible question's state stays as it is. */
    fun updateStream(stream: LiveStream, hasIsVisible: Boolean) {
        mutableState.update { it.copy(stream = stream) }
    }

    /** A refreshed stream that has finished marks the state finished (StreamStateUpdater). */
    suspend fun onStreamRefreshed() {
        streamStateUpdater(false)
    }

    /** A poll is shown once it has an execution running. */
    fun isPollVisible(poll: Poll): Boolean = poll.pollExecution != null

    /** The poll as the state keeps it (as the node sent it). */
    fun mapPoll(poll: Poll): Poll = poll

    /** Loads the stream in a new viewing session, then its initial state. */
    suspend fun loadStream() {
        analytics.sessionId = UUID.randomUUID().toString()
        refreshStream()
        LiveStreamRepositoryJob1(0L, this).run()
    }

    /** Fetches the stream again; a failure is logged and the state keeps the last stream. */
    suspend fun refreshStream() {
        when (val result = liveStreamService.fetchLiveStream(eventContext.event, liveStreamId)) {
            is NetworkResult.Success -> mutableState.update { it.copy(stream = result.data) }
            is NetworkResult.Error -> result.exception.logError()
            else -> Unit
        }
    }
}
