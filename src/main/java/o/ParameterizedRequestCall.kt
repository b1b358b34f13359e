/*
 * Sends params as query values through getQuery and maps the response, or any exception, into a
 * NetworkResult.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import retrofit2.Response

internal suspend fun parameterizedRequestCall(service: ApiService, url: String, params: Map<String, Any?>): NetworkResult<Any> = try {
    toResult(service.getQuery(url, params))
} catch (e: Exception) {
    // Catching Exception also catches a coroutine CancellationException, which comes back here as
    // an Error.
    NetworkResult.Error(e)
}

private fun toResult(response: Response<Any>): NetworkResult<Any> = when {
    response.isSuccessful -> NetworkResult.Success<Any>(response.body()!!)
    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
}
