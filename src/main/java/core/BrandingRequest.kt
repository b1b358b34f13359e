/*
 * Sends a POST to the given path and query with a body of four fields: branding, scheme, language
 * and deviceId. The Retrofit response is then turned into a NetworkResult. Any Exception from
 * building the body, sending the call or converting the response comes back as NetworkResult.Error
 * instead of being thrown.
 */
package core

import android.content.Context
import app.DeviceUtils as LocaleUtils
import com.prirero.android.R
import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import retrofit2.Response

class BrandingRequest(
    private val description: EventRepository,
    private val path: String,
    private val query: Map<String, Any?>
) {
    /**
     * The body map, with the dispatched branding value and the config lookups, is built before the
     * call is sent, so a failure there gives an Error without any network request.
     */
    suspend fun run(): NetworkResult<*> = try {
        description.api.post(
            path = path,
            query = query,
            body = mapOf(
                // The branding value comes from a dispatched call whose last argument
                // is derived from a resource string of the current application
                "branding" to AppContainer.dispatch(
                    arrayOf<Any?>(AppContainer.current.config()),
                    1068949339,
                    -1068949333,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.resources
                        .getString(R.string.pspdf__page_overlay).substring(2, 4).length + 953979461
                ) as String,
                "scheme" to AppContainer.current.config().scheme(),
                "language" to LocaleUtils.getLanguageCode(),
                "deviceId" to AppContainer.current.config().deviceId()
            )
        ).toResult()
    } catch (e: Exception) {
        NetworkResult.Error<Any?>(e)
    }

    /**
     * A successful response with a null body makes body()!! throw, and the catch turns that into
     * an Error. Non-2xx responses keep the error body text, which may be null, together with the
     * HTTP status code.
     */
    private fun Response<*>.toResult(): NetworkResult<*> {
        return try {
            if (isSuccessful) {
                NetworkResult.Success(body()!!)
            } else {
                NetworkResult.Error(IOException(errorBody()?.string()), raw().code)
            }
        } catch (e: Exception) {
            NetworkResult.Error<Any?>(e)
        }
    }
}
