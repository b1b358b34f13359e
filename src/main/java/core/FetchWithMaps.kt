/*
 * Sends a request to url with caller-supplied header and query maps and wraps the reply as a
 * NetworkResult: Success holding the body on a 2xx status, Error otherwise.
 */
package core

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun RemoteDataSource.fetchWithMaps(url: String, headersMap: Map<String, String>, queriesMap: Map<String, String>): NetworkResult<*> {
    return try {
        val response = apiService.requestWithMaps(url, headersMap, queriesMap)
        if (response.isSuccessful) {
            NetworkResult.Success(response.body()!!)
        } else {
            // A missing error body gives an IOException with a null message, while the raw HTTP
            // code is still kept for callers.
            NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        // CancellationException is rethrown above so coroutine cancellation propagates; other
        // exceptions are returned as an Error here.
        NetworkResult.Error<Any>(ex)
    }
}
