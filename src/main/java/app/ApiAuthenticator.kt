package app

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Asked on a 401. The app holds no credentials to answer with, so the 401 goes back to the caller,
 * which handles it as an expired session.
 */
class ApiAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = null
}
