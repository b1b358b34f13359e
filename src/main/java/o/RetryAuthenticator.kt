package o

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * An OkHttp [Authenticator] that refreshes the session and then retries the failed request.
 */
class RetryAuthenticator: Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {

        // Serialises refreshes, so concurrent failures on this authenticator refresh one at a
        // time.
        synchronized(this) {
            try {
                // Blocks the calling OkHttp thread until the refresh finishes.
                val success: Boolean = runBlocking {
                    Sessions.manager().refresh()
                }
                if (!success) {
                    // Returning null tells OkHttp not to retry.
                    return null
                }
                // stop on too many retry attempts
                var c = 1
                var r = response.priorResponse
                while (r != null) {
                    c++
                    if (c >= 5) {
                        return null
                    }
                    r = r.priorResponse
                }

                // Retry the original request.
                return response.request.newBuilder()
                    .build()
            } catch (e: Exception) {
                // Any failure during refresh ends retrying instead of propagating.
                ErrorLog.log(e)
                return null
            }
        }
    }
}
