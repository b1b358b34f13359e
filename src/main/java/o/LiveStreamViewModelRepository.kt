package o

import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The repository o.LiveStreamViewModel reads its stream from and sends questions and poll answers
 * through; as the TransitionController its live poll handler is bound to, it takes the stream's
 * signals into its state.
 */
interface LiveStreamViewModelRepository : TransitionController {
    val liveStreamState: StateFlow<LiveStreamRepositoryObject>

    /** true once the stream could not be loaded. */
    val loadFailed: StateFlow<Boolean>

    /** The handler of the stream's poll and Q&A signals, which the state's loads subscribe poll results through. */
    val livePollHandler: PollViewLifecycle

    fun setLiveStreamId(liveStreamId: String)

    /** true each time the Q&A changes. */
    fun qnaChanges(): Flow<Boolean>

    /** true each time the live captions change. */
    fun captionChanges(): Flow<Boolean>

    /** Sends the answers to the running poll. */
    suspend fun postQuestion(input: List<String>): NetworkResult<*>

    /** Sends a question. */
    suspend fun submit(question: String, isStream: Boolean): NetworkResult<*>

    fun onCleared()
}
