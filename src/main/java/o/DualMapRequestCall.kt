/*
 * Posts the body with query parameters through postWithQuery and turns the response, or any thrown
 * exception, into a NetworkResult.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import retrofit2.Response

internal suspend fun dualMapRequestCall(service: ApiService, url: String, query: Map<String, Any?>, body: Map<String, Any?>): NetworkResult<Any> = try {
    toResult(service.postWithQuery(url, query, body))
} catch (e: Exception) {
    NetworkResult.Error(e)
}

private fun toResult(response: Response<Any>): NetworkResult<Any> = when {
    // A 2xx reply with a null body throws here, and the caller's catch returns that as an Error.
    response.isSuccessful -> NetworkResult.Success<Any>(response.body()!!)
    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
}
