package core

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Replays the web view's intercepted requests over the app's HTTP client, with the headers the page
 * set. A successful call answers the raw [ResponseBody]; an HTTP error status answers an Error with its code.
 * The calls block, so callers run them on [dispatcher].
 */
class WebRequestClient(private val client: OkHttpClient) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    fun get(url: String, headers: Map<String, String>): NetworkResult<ResponseBody> =
        execute(Request.Builder().url(url).get(), headers)

    fun post(url: String, body: String?, headers: Map<String, String>): NetworkResult<ResponseBody> =
        execute(Request.Builder().url(url).post(body.orEmpty().toRequestBody(contentType(headers))), headers)

    fun put(url: String, body: String?, headers: Map<String, String>): NetworkResult<ResponseBody> =
        execute(Request.Builder().url(url).put(body.orEmpty().toRequestBody(contentType(headers))), headers)

    private fun contentType(headers: Map<String, String>) =
        headers.entries.firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }?.value?.toMediaTypeOrNull()

    private fun execute(builder: Request.Builder, headers: Map<String, String>): NetworkResult<ResponseBody> =
        try {
            headers.forEach { (name, value) -> builder.header(name, value) }
            val response = client.newCall(builder.build()).execute()
            if (response.isSuccessful) {
                NetworkResult.Success(response.body!!)
            } else {
                response.close()
                NetworkResult.Error(IOException("HTTP ${response.code}"), response.code)
            }
        } catch (e: IOException) {
            NetworkResult.Error(e)
        }
}
