package o

import okhttp3.Request
import okhttp3.Response

/** A plain GET of one URL (the login configuration's download) over the app's plain HTTP client. */
class RemoteClient(private val url: String) {
    /** Runs the request on the calling thread; the caller reads and closes the body. */
    fun execute(): Response = app.Injection.plainHttpClient.newCall(Request.Builder().url(url).get().build()).execute()
}
