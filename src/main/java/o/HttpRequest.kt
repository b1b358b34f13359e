package o

import okhttp3.Request
import okhttp3.Response

/** A GET of [url] on the app's HTTP client; [execute] blocks until the answer's head is there. */
class HttpRequest(private val url: String) {
    fun execute(): Response = app.Injection.okHttpClient.newCall(Request.Builder().url(url).get().build()).execute()
}
