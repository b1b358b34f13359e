/*
 * Builds account and invitation-token endpoint URLs from the configured base URL and turns OkHttp
 * responses into results. handleResponse passes a 200 body to the caller's parser and any other
 * code to an error handler, which by default throws with the status message. The body is closed in
 * every case.
 */
package api

import common.ServerConfig
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Response
import okhttp3.ResponseBody

open class AccountApi(
    protected val uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {
        /**
         * Each URL calls ServerConfig.baseUrl() again on every call instead of caching the result.
         */
        fun accountExistsUrl() = "${ServerConfig.baseUrl()}/account/exists"
        fun signInUrl() = "${ServerConfig.baseUrl()}/account/signin"
        fun signUpUrl() = "${ServerConfig.baseUrl()}/account/signup"
        fun revokeInvitationsUrl() = "${ServerConfig.baseUrl()}/tokens/invitations/revoke"
        fun validateInvitationsUrl() = "${ServerConfig.baseUrl()}/tokens/invitations/validate"
        fun resetPasswordUrl() = "${ServerConfig.baseUrl()}/account/password/reset"
        fun changePasswordUrl() = "${ServerConfig.baseUrl()}/account/password/change"
        fun checkPasswordUrl() = "${ServerConfig.baseUrl()}/account/password/check"
    }

    /**
     * Parses the body of a 200 response, otherwise passes the response to [handleError].
     * The response is always closed afterwards.
     */
    fun <T> handleResponse(
        response: Response,
        parse: (ResponseBody) -> T,
        handleError: (Response) -> T = ::handleResponseFail

    ): T {
        try {
            return when (response.code) {
                // A 200 response with no body throws instead of calling parse, and the finally
                // block still runs.
                HttpURLConnection.HTTP_OK -> parse((response.body ?: throw Throwable("Response is empty!")))
                else -> handleError(response)
            }
        } finally {
            // This runs whether parse or handleError returns or throws, so the body is released
            // even on failure.
            closeResponse(response)
        }
    }

    private fun closeResponse(response: Response) {
        response.body?.close()
    }

    private fun <T> handleResponseFail(response: Response): T {
        throw Throwable(response.message)
    }

}
