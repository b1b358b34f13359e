/*
 * Sends a plain API request and wraps the reply in a NetworkResult, with an Error for non-success
 * codes or caught exceptions.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException

suspend fun simpleRequestLambda(repository: DataRepository, path: String, parameters: Map<String, String>): NetworkResult<Any> = try {
    // If this call throws, the outer catch returns an Error without an HTTP code.
    val r = repository.api.request(path, parameters)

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
