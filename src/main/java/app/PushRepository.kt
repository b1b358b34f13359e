package app

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.pushtoken.PushToken
import java.io.IOException
import o.RemoteApi
import retrofit2.Response

/**
 * What the push token registration reads and calls: the current event, the stored events and the
 * node's push routes (sent with the current event's auth header).
 */
class PushRepository(private val events: EventRepository, private val api: RemoteApi) {

    fun hasCurrentEvent(): Boolean = events.hasCurrentEvent

    val currentEvent: PrireRoEvent get() = events.currentEvent

    suspend fun loadEvents(): List<PrireRoEvent> = events.database.dao().getEvents()

    suspend fun registerPushToken(url: String, payload: Map<String, String>): NetworkResult<PushToken> =
        result { api.postPushToken(url, payload.toMutableMap(), headers().toMutableMap()) }

    suspend fun deregisterPushToken(url: String): NetworkResult<Map<String, Any>> = result { api.deleteResource(url, headers()) }

    private fun headers(): Map<String, Any> = events.currentEvent.getServerAuthHeaders()

    /** A failed call, a refusal or an empty answer is an Error (with the HTTP status, if any). */
    private suspend fun <T> result(call: suspend () -> Response<T>): NetworkResult<T> = try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) NetworkResult.Success(body)
        else NetworkResult.Error(IOException(response.errorBody()?.string()), response.code())
    } catch (e: Exception) {
        NetworkResult.Error(e)
    }
}
