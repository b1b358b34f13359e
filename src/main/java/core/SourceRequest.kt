/*
 * Sends a PUT with the caller's path, query and body, and converts the outcome to a NetworkResult.
 * Exceptions from the call or the conversion become an Error instead of propagating.
 */
package core

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import retrofit2.Response

class SourceRequest(
    private val description: EventRepository,
    private val path: String,
    private val query: Map<String, Any?>,
    private val body: Map<String, Any?>
) {
    suspend fun run(): NetworkResult<*> = try {
        description.api.put(path, query, body).toResult()
    } catch (e: Exception) {
        NetworkResult.Error<Any>(e)
    }

    private fun Response<*>.toResult(): NetworkResult<*> {
        return try {
            if (isSuccessful) {
                NetworkResult.Success(body()!!)
            } else {
                // Non-2xx responses keep the HTTP status code together with the error body text.
                NetworkResult.Error(IOException(errorBody()?.string()), raw().code)
            }
        } catch (e: Exception) {
            NetworkResult.Error<Any>(e)
        }
    }
}
