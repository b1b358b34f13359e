package o

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import retrofit2.Response

internal suspend fun reactionsPostCall(service: ApiService, event: PrireRoEvent?, streamId: String): NetworkResult<Any> = try {
    // The event is a lateinit property of the repository; a missing one ends up as an error result.
    val prireRoEvent = event ?: throw UninitializedPropertyAccessException("")
    val url = prireRoEvent.nodeUrl + String.format("/api/v1/eid/%s/log/live-stream/%s/reactions", prireRoEvent.eid, streamId)
    // Sends a GET to the node URL with the event id and stream id in the path.
    toResult(service.get(url = url))
} catch (e: Exception) {
    NetworkResult.Error(e)
}

private fun toResult(response: Response<Any>): NetworkResult<Any> = when {
    // A successful response with no body throws here; the outer try turns it into an Error.
    response.isSuccessful -> NetworkResult.Success<Any>(response.body()!!)
    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
}
