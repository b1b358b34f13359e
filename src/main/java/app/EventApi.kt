package app

import com.fasterxml.jackson.module.kotlin.readValue
import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.result.NetworkResult
import common.ServerConfig
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The node and global API calls behind [EventRepository], over the shared HTTP client (whose
 * interceptors add the session headers and the HTTP cache). JSON answers are decoded with
 * [EventRepository.mapper]. [get], [post] and [fetchInvitations] answer a [NetworkResult] (an HTTP
 * error status as an Error with its code); the other calls throw [IOException] on a failure.
 */
class EventApi(private val client: OkHttpClient) : ServerApi {

    /** The node's info (`<nodeUrl>/api/v1/info`), as a server check: it throws when the server does not answer. */
    override suspend fun fetchInfo(url: String): Any? = getRequest(url, emptyMap())

    suspend fun get(url: String, headers: Map<String, String>): NetworkResult<Any?> = call(url, null, headers)

    suspend fun post(url: String, params: Map<String, Any>?, headers: Map<String, String>): NetworkResult<Any?> =
        call(url, params ?: emptyMap<String, Any>(), headers)

    suspend fun getRequest(url: String, headers: Map<String, String>): Any? = call(url, null, headers).orThrow()

    suspend fun postRequest(url: String, params: Any, headers: Map<String, String>): Any? =
        call(url, params, headers).orThrow()

    suspend fun simpleRequest(url: String, headers: Map<String, String>): Any? = call(url, null, headers).orThrow()

    /** The body as the server sent it. */
    suspend fun rawRequest(url: String, headers: Map<String, String>): String = text(url, null, headers)

    suspend fun paramsRequest(url: String, params: Map<String, Any?>, headers: Map<String, String>): Any? =
        call(url, params, headers).orThrow()

    suspend fun paramsOnlyRequest(url: String, params: Any, headers: Map<String, String>): Any? =
        call(url, params, headers).orThrow()

    /** The body text, for the caller to decode. */
    suspend fun mappedRequest(url: String, headers: Map<String, String>): String = text(url, null, headers)

    /** The invitations of the account holding [token], from the global API. */
    suspend fun fetchInvitations(token: String): NetworkResult<InvitationResponse> =
        when (val result = call("${ServerConfig.baseUrl().trimEnd('/')}/invitations", null, mapOf("x-account-token" to token))) {
            is NetworkResult.Success -> try {
                NetworkResult.Success(EventRepository.mapper.convertValue(result.data, InvitationResponse::class.java))
            } catch (e: IllegalArgumentException) {
                // An answer not shaped as invitations is a failure like an unreadable one.
                NetworkResult.Error(e)
            }
            is NetworkResult.Error -> NetworkResult.Error(result.exception, result.statusCode)
            NetworkResult.Loading -> NetworkResult.Loading
        }

    /** GETs [url] (POSTs [body] as JSON when there is one); blocking. The JSON answer, or an Error with the HTTP code. */
    fun call(url: String, body: Any?, headers: Map<String, String>): NetworkResult<Any?> =
        try {
            client.newCall(request(url, body, headers)).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    NetworkResult.Error(IOException("HTTP ${response.code} $text"), response.code)
                } else {
                    NetworkResult.Success(if (text.isBlank()) emptyMap<String, Any>() else EventRepository.mapper.readValue<Any>(text))
                }
            }
        } catch (e: IOException) {
            NetworkResult.Error(e)
        }

    private fun text(url: String, body: Any?, headers: Map<String, String>): String =
        client.newCall(request(url, body, headers)).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} $text")
            text
        }

    private fun request(url: String, body: Any?, headers: Map<String, String>): Request =
        Request.Builder().url(url)
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .apply {
                if (body != null) {
                    post(EventRepository.mapper.writeValueAsString(body).toRequestBody("application/json".toMediaType()))
                }
            }
            .build()

    private fun NetworkResult<Any?>.orThrow(): Any? =
        when (this) {
            is NetworkResult.Success -> data
            is NetworkResult.Error -> throw exception
            NetworkResult.Loading -> null
        }
}
