package o

import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** o.LiveStreamViewModelRepository over the app's live stream repository (livestream.LiveStreamRepository) of the set stream. */
class DefaultLiveStreamRepository : LiveStreamViewModelRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val state = MutableStateFlow(LiveStreamRepositoryObject())
    private var repository: LiveStreamRepository? = null

    override val liveStreamState: StateFlow<LiveStreamRepositoryObject> = state

    override fun setLiveStreamId(liveStreamId: String) {
        val repository = LiveStreamRepository(liveStreamId)
        this.repository = repository
        scope.launch { repository.state.collect { state.value = it } }
        scope.launch { repository.loadStream() }
    }

    override fun qnaChanges(): Flow<Boolean> =
        state.map { it.questions }.distinctUntilChanged().drop(1).map { true }

    override fun captionChanges(): Flow<Boolean> =
        state.map { it.stream?.liveCaptionsEnabled to it.stream?.liveCaptionsLabels }.distinctUntilChanged().drop(1).map { true }

    override suspend fun postQuestion(input: List<String>): NetworkResult<*> {
        val repository = repository ?: return NetworkResult.Error<Any>(IllegalStateException("no live stream"))
        val pollId = state.value.poll?.pollExecution?.id
            ?: return NetworkResult.Error<Any>(IllegalStateException("no running poll"))
        return repository.liveStreamApi().submitPollAnswers(repository.eventHolder().event, repository.streamId(), pollId, input)
    }

    override suspend fun submit(question: String, isStream: Boolean): NetworkResult<*> {
        val repository = repository ?: return NetworkResult.Error<Any>(IllegalStateException("no live stream"))
        return repository.liveStreamApi().postQuestion(repository.eventHolder().event, repository.streamId(), question, false)
    }

    override fun onCleared() {
        scope.cancel()
    }
}
