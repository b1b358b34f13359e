/*
 * Reports a clap count for a live stream. It sends a GET to the reactions endpoint on the event's
 * node and maps the response to a NetworkResult.
 */
package core

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.Response

class ReactionsRequest(
    private val description: EventRepository,
    private val claps: Int,
    private val path: String
) {
    suspend fun run(): NetworkResult<*> = try {
        val body = mutableMapOf<String, Any?>()
        body["claps"] = claps
        val url = with(description.event) {
            // Fills eid, then path: eid "e1" and path "s2" give nodeUrl +
            // "/api/v1/eid/e1/log/live-stream/s2/reactions".
            nodeUrl + "/api/v1/eid/%s/log/live-stream/%s/reactions".format(eid, path)
        }
        description.api.get(url, body).toResult()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        NetworkResult.Error<Any>(e)
    }

    private fun Response<*>.toResult(): NetworkResult<*> {
        return try {
            if (isSuccessful) {
                NetworkResult.Success(body()!!)
            } else {
                NetworkResult.Error<Any>(IOException(errorBody()?.string()), raw().code)
            }
        } catch (e: Exception) {
            NetworkResult.Error<Any>(e)
        }
    }
}
