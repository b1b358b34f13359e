package common

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.pdf.PdfAnnotationAnswer
import com.prirero.android.models.pdf.PdfAnnotationDocument
import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The current event and the app-script calls on its node: a script runs as
 * `POST <nodeUrl>/api/v1/eid/<eid>/app-scripts/<path>` with the participant's auth token, and
 * its JSON answer is returned as a map (or as a list, for the scripts that answer one).
 */
class EventRepository(private val client: OkHttpClient = OkHttpClient()) {

    lateinit var currentEvent: PrireRoEvent

    val hasCurrentEvent: Boolean
        get() = ::currentEvent.isInitialized

    /** The current event; reading it before one is set throws UninitializedPropertyAccessException. */
    val event: PrireRoEvent
        get() = currentEvent

    /** Where the node's requests run. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** A request body as the node takes it: the params, with the platform, time zone and language. */
    fun prepareParams(params: Map<String, Any>): Map<String, Any> =
        mapOf(
            "params" to params,
            "platform" to "android",
            "env" to "native",
            "timezone" to TimeZone.getDefault().id,
            "lang" to Locale.getDefault().toLanguageTag(),
        )

    /**
     * POSTs [params] as JSON to [url] with the current event's auth headers and [headers] (blocking).
     * The JSON answer as a map; a network failure or an HTTP error status as an Error with its code.
     */
    fun request(url: String, params: Map<String, Any>, headers: Map<String, String>): NetworkResult<Map<String, Any>> {
        val request = Request.Builder().url(url)
            .apply { if (hasCurrentEvent) currentEvent.getServerAuthHeaders().forEach { (name, value) -> header(name, value) } }
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .post(mapper.writeValueAsString(params).toRequestBody("application/json".toMediaType()))
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    NetworkResult.Error(IOException("HTTP ${response.code} $text"), response.code)
                } else {
                    NetworkResult.Success(if (text.isBlank()) emptyMap() else mapper.readValue<Map<String, Any>>(text))
                }
            }
        } catch (e: IOException) {
            NetworkResult.Error(e)
        }
    }

    /** GETs [url] with the current event's auth headers (blocking); the JSON answer as a map, or an Error with its code. */
    fun fetchSession(url: String): NetworkResult<Map<String, Any>> {
        val request = Request.Builder().url(url)
            .apply { if (hasCurrentEvent) currentEvent.getServerAuthHeaders().forEach { (name, value) -> header(name, value) } }
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    NetworkResult.Error(IOException("HTTP ${response.code} $text"), response.code)
                } else {
                    NetworkResult.Success(if (text.isBlank()) emptyMap() else mapper.readValue<Map<String, Any>>(text))
                }
            }
        } catch (e: IOException) {
            NetworkResult.Error(e)
        }
    }

    /** GETs the annotations kept for a PDF document at [url]. */
    suspend fun fetchPdfAnnotations(url: String): NetworkResult<PdfAnnotationDocument> = withContext(dispatcher) {
        when (val result = fetchSession(url)) {
            is NetworkResult.Success -> NetworkResult.Success(mapper.convertValue(result.data, PdfAnnotationDocument::class.java))
            is NetworkResult.Error -> NetworkResult.Error(result.exception, result.statusCode)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /** POSTs a PDF document's annotations ([body]) to [url]; the server's answer. */
    @Suppress("UNCHECKED_CAST")
    suspend fun savePdfAnnotations(url: String, body: Map<String, Any?>): NetworkResult<PdfAnnotationAnswer> = withContext(dispatcher) {
        when (val result = request(url, body as Map<String, Any>, emptyMap())) {
            is NetworkResult.Success -> NetworkResult.Success(mapper.convertValue(result.data, PdfAnnotationAnswer::class.java))
            is NetworkResult.Error -> NetworkResult.Error(result.exception, result.statusCode)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /** Throws when there is no current event, on a network failure and on an HTTP error status. */
    suspend fun postAppScriptFlowHandleCall(appScriptInfo: AppScriptInfo): Any {
        val event = currentEvent
        val url = "${event.nodeUrl}/api/v1/eid/${event.eid}/app-scripts/${appScriptInfo.path}"
        val body = mapper.writeValueAsString(
            mapOf(
                "params" to (appScriptInfo.params ?: emptyMap()),
                "platform" to "android",
                "env" to "native",
                "timezone" to TimeZone.getDefault().id,
                "lang" to Locale.getDefault().toLanguageTag(),
            )
        )
        val request = Request.Builder().url(url)
            .apply { event.getServerAuthHeaders().forEach { (name, value) -> header(name, value) } }
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        return withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    throw IOException("App script ${appScriptInfo.path} failed: HTTP ${response.code} $text")
                }
                if (text.isBlank()) emptyMap<String, Any>() else mapper.readValue<Any>(text)
            }
        }
    }

    companion object {
        private val mapper = jacksonObjectMapper()

        /** The mapper the repository reads the node's JSON with. */
        fun objectMapper(): ObjectMapper = mapper
    }
}
