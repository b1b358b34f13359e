/*
 * Runs a cached API request and folds each outcome into a NetworkResult: the body on success, or
 * an Error carrying the HTTP code or the caught exception.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException

suspend fun mapRequestLambda(repository: DataRepository, path: String, parameters: Map<Any?, Any?>): NetworkResult<Any> = try {
    // The cast is unchecked, so callers must pass string keys.
    val r = repository.api.requestCached(path, parameters as Map<String, Any?>)

    try {
        if (r.isSuccessful) {
            NetworkResult.Success(r.body()!!)
        } else {
            NetworkResult.Error(IOException(r.errorBody()?.string()), r.raw().code)
        }
    } catch (ne: Exception) {
        NetworkResult.Error(ne)
    }
} catch (ne: Exception) {
    NetworkResult.Error(ne)
}
