/*
 * Loads a branding map on the IO dispatcher. It resolves the path to a URL, executes the HTTP
 * request, and hands the response to the inherited handleResponse with the Jackson parser below.
 * The outcome is wrapped in a NetworkResult.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import okhttp3.ResponseBody

internal class BrandingRequest(
    private val path: String
) : BaseApiRequest() {

    suspend fun loadBranding(): NetworkResult<*> = withContext(Dispatchers.IO) {
        // Declared outside the try so the catch can report the HTTP status; it stays null if URL
        // resolution or execution throws first.
        var response: Response? = null
        try {
            val url = UrlResolver.resolveUrl(path)
            response = HttpRequest(url).execute()
            val result = handleResponse(response, ::parseTrTreeBrandingResponse)
            NetworkResult.Success(
                result
            )
        } catch (e: Throwable) {
            // Any throwable from resolving, executing, handling or parsing becomes an Error, with
            // a null code when no response was obtained.
            NetworkResult.Error<Any?>(e, response?.code)
        }
    }

    /**
     * Reads the body stream as a JSON object into a string-keyed map; malformed JSON makes Jackson
     * throw, which loadBranding turns into an Error.
     */
    private fun parseTrTreeBrandingResponse(responseBody: ResponseBody): Map<String, Any> {
        val mapper: ObjectMapper = ObjectMapperFactory.getObjectMapper()
        return mapper.readValue(responseBody.byteStream(),
            object : TypeReference<Map<String, Any>>() {})
    }
}
