package o

import app.DefaultLiveStreamModule
import app.Injection
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.Reactions
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * What ClapView works with: the app scope, the event's texts and the reactions calls of the
 * current event's live stream (the interaction id is the stream id).
 */
object ClapBackend {
    val scope: CoroutineScope get() = DefaultLiveStreamModule.scope

    fun strings(): StringTable = Injection.strings()

    fun api(): ReactionsApi = ReactionsApi()

    class ReactionsApi {
        private val events = Injection.provideEventRepository()
        val dispatcher: CoroutineDispatcher = events.dispatcher

        private fun url(streamId: String) = with(events.currentEvent) {
            nodeUrl + "/api/v1/eid/%s/log/live-stream/%s/reactions".format(eid, streamId)
        }

        /** Adds the claps to the stream's count; they go in the query map of a GET. */
        suspend fun addClaps(streamId: String, claps: Int): NetworkResult<Any> = try {
            DefaultLiveStreamModule.create(ApiService::class.java)
                .getQuery(url(streamId), mapOf("claps" to claps)).toResult()
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }

        suspend fun getReactions(streamId: String): NetworkResult<Reactions> = try {
            DefaultLiveStreamModule.create(RemoteApi::class.java).getReactions(url(streamId)).toResult()
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }

        private fun <T> retrofit2.Response<T>.toResult(): NetworkResult<T> =
            if (isSuccessful) NetworkResult.Success(body()!!)
            else NetworkResult.Error(IOException(errorBody()?.string()), raw().code)
    }
}
