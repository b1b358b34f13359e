/*
 * Builds headers from rawHeaders through the repository, PUTs the body, and returns the reply or
 * any exception as a NetworkResult.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import retrofit2.Response

internal suspend fun keyedMapRequestCall(repository: EventApiRepository, service: ApiService, url: String, rawHeaders: Any?, body: Map<String, Any?>): NetworkResult<Any> = try {
    // This runs inside the try, so a failed header conversion also comes back as an Error.
    val headers = repository.toMap(rawHeaders)
    toResult(service.put(url, headers, body))
} catch (e: Exception) {
    NetworkResult.Error(e)
}

private fun toResult(response: Response<Any>): NetworkResult<Any> = when {
    response.isSuccessful -> NetworkResult.Success<Any>(response.body()!!)
    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
}
