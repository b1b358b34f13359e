/*
 * Sends a request with both parameter maps and wraps the reply in a NetworkResult, turning HTTP
 * failures and caught exceptions into Error results.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException

suspend fun paramsRequestLambda(repository: DataRepository, path: String, parameters: Map<String?, String?>?, extraParameters: Map<String, String>): NetworkResult<Any> = try {
    // A null parameters map is sent as an empty map.
    val r = repository.api.requestWithParams(path, parameters ?: mapOf(), extraParameters)

    try {
        if (r.isSuccessful) {
            // A null body makes !! throw, and the inner catch turns that into an Error.
            NetworkResult.Success(r.body()!!)
        } else {
            // Example: a 404 reply becomes Error(IOException(error body text), 404).
            NetworkResult.Error(IOException(r.errorBody()?.string()), r.raw().code)
        }
    } catch (ne: Exception) {
        NetworkResult.Error(ne)
    }
} catch (ne: Exception) {
    NetworkResult.Error(ne)
}
