/*
 * Sends a GET for an event, using a URL that a reflectively found method builds from the event's
 * nodeUrl and eid. The Method is cached in ObjectReader.MetadataSource under a fixed key, so the
 * class lookup runs only while that entry is missing. Failures while building the URL and failures
 * of the request both end up as NetworkResult.Error.
 */
package core

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import java.lang.reflect.Method
import o.ObjectReader
import retrofit2.Response

class EidRequest(
    private val description: EventRepository,
    private val event: PrireRoEvent
) {
    suspend fun run(): NetworkResult<*> = try {
        val api = description.api
        val nodeUrl = event.nodeUrl
        val eid = event.eid
        // The URL is built by a reflectively resolved method, cached under a fixed key
        val url = try {
            val args = arrayOf<Any?>(nodeUrl, eid)
            // A cached Method is reused; a null lookup falls through to resolving it by class and
            // the setIconSize(String, String) signature.
            var method = ObjectReader.MetadataSource.get(1004151749)
            if (method == null) {
                method = (ObjectReader.findIgnoreUnknownProperties(
                    KeyEvent.getDeadChar(0, 0) + 32,
                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17088).toChar(),
                    TextUtils.getTrimmedLength("") + 1531
                ) as Class<*>).getMethod("setIconSize", String::class.java, String::class.java)
                // Once it is stored, later runs skip the class lookup and go straight to invoke.
                ObjectReader.MetadataSource.put(1004151749, method)
            }
            (method as Method).invoke(null, *args) as String
        } catch (e: Throwable) {
            // Method.invoke wraps the target's exceptions in InvocationTargetException, so
            // rethrowing the cause hands the real failure to the outer catch.
            throw e.cause ?: e
        }
        // The query map is empty, so the computed URL alone defines the request.
        api.get(path = url, query = emptyMap()).toResult()
    } catch (e: Exception) {
        NetworkResult.Error<Any>(e)
    }

    /**
     * Success needs a non-null body. Otherwise the result is an Error with the error body text and
     * the status code.
     */
    private fun Response<*>.toResult(): NetworkResult<*> {
        return try {
            if (isSuccessful) {
                NetworkResult.Success(body()!!)
            } else {
                NetworkResult.Error(IOException(errorBody()?.string()), raw().code)
            }
        } catch (e: Exception) {
            NetworkResult.Error<Any>(e)
        }
    }
}
