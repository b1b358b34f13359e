/*
 * Posts a map body to url and reports the outcome as a NetworkResult.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import retrofit2.Response

internal suspend fun mapPostCall(service: ApiService, url: String, body: Map<String, Any?>): NetworkResult<Any> = try {
    toResult(service.post(url, body))
} catch (e: Exception) {
    NetworkResult.Error(e)
}

/**
 * A non-2xx reply becomes an Error that holds an IOException with the error body text and the HTTP
 * status code.
 */
private fun toResult(response: Response<Any>): NetworkResult<Any> = when {
    response.isSuccessful -> NetworkResult.Success<Any>(response.body()!!)
    else -> NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
}
