/*
 * Sends an invitation code and email as a JSON POST and reports the outcome as a flow of network
 * results. verifyInvitationByPost gathers headers, a normalized URL and a local IP query
 * parameter, then emits Loading. On the IO dispatcher it serializes the body, executes the call
 * and passes the response to handleResponse with the private parser. Any throwable there becomes
 * an Error that carries the HTTP status when a response exists.
 */
package o

import com.prirero.android.activation.data.TplInvitationResponse
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import java.net.URI

/**
 * Posts an invitation request to [baseUrl] and emits the parsed [TplInvitationResponse].
 */
class InvitationApi : BaseApiService() {

    fun verifyInvitationByPost(
        invitationCode: String,
        email: String,
        baseUrl: String,
        branding: String,
    ): Flow<NetworkResult<TplInvitationResponse>> = flow {
        val headers = mapOf(
            "Accept" to "application/json",
            "Content-Type" to "application/json",
            "branding" to branding,
            "scheme" to AppConfig.current.normalizedBranding,
            "language" to LocaleUtils.apiLanguageCode(),
            "deviceId" to AppConfig.current.deviceId,
        )

        // normalizeUrl runs outside the try below, so a malformed URL throws to the collector
        // before Loading instead of becoming an Error result.
        val spec = RequestSpec(normalizeUrl(baseUrl), headers)
        val queryParams = mapOf("localip" to LocalIpProvider.get())

        emit(NetworkResult.Loading)

        emit(withContext<NetworkResult<TplInvitationResponse>>(ioDispatcher) {
            // Declared outside the try so the catch can report the status code; it stays null if
            // the failure happens before execute returns.
            var response: Response? = null
            try {
                val bodyBytes = ObjectMapperFactory.objectMapper()
                    .writeValueAsBytes(mapOf("invitationCode" to invitationCode, "email" to email))
                val requestBody = RequestBody.create(spec.parseMediaType, bodyBytes)
                val request = Request.Builder()
                    .url(spec.url.buildFullUrl(queryParams))
                    .post(requestBody)
                    .headers(spec.headers)
                    .build()
                response = HttpClientProvider.client().newCall(request).execute()
                NetworkResult.Success(handleResponse(response, ::parseTplInvitationResponse))
            } catch (e: Throwable) {
                NetworkResult.Error(e, response?.code)
            }
        })
    }

    private fun parseTplInvitationResponse(responseBody: ResponseBody): TplInvitationResponse {
        return ObjectMapperFactory.objectMapper()
            .readValue(responseBody.byteStream(), TplInvitationResponse::class.java)
    }

    private companion object {
        // Prefixes the deploy protocol when the URL carries no scheme.
        private fun normalizeUrl(raw: String): String {
            val withScheme = if (raw.startsWith("http://") || raw.startsWith("https://")) raw
                             else DeployConfig.BASE_PROTOCOL + raw
            return URI(withScheme).normalize().toString()
        }
    }
}
