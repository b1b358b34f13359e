package o

import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The repository o.LiveStreamViewModel reads its stream from and sends questions and poll answers through. */
interface LiveStreamViewModelRepository {
    val liveStreamState: StateFlow<LiveStreamRepositoryObject>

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
