/*
 * Sends a GET through apiService with a scheme header and an Accept-Language header, and maps the
 * reply to NetworkResult. A 2xx status gives Success with the body; any other status gives Error
 * with the error body text and HTTP code.
 */
package core

import android.content.Context
import com.prirero.android.R
import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

suspend fun RemoteDataSource.fetchWithLocale(url: String): NetworkResult<*> {
    return try {
        val map = emptyMap<String, String>()
        val mapHeaders = mutableMapOf<String, String>()

        // The scheme header value is resolved at runtime
        mapHeaders.put(
            "scheme", SchemeResolver.resolve(
                arrayOf<Any?>(SchemeResolver.config.current()),
                1068949339,
                -1068949333,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources
                    .getString(R.string.pspdf__page_overlay).substring(2, 4).length + 953979461
            ) as String
        )
        // toLanguageTag gives a tag such as en-US, so the server sees the device's default locale
        // as it is when the call runs.
        mapHeaders.put("Accept-Language", Locale.getDefault().toLanguageTag())
        val response = apiService.getWithHeaders(url, map, mapHeaders)
        if (response.isSuccessful) {
            // body() is asserted non-null, so a 2xx reply with no body throws here and the catch
            // below returns it as an Error.
            NetworkResult.Success(response.body()!!)
        } else {
            NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        NetworkResult.Error<Any>(ex)
    }
}
