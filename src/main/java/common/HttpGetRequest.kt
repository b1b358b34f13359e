package common

import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A GET of [url] with [headers], sent asynchronously; the query parameters given to [enqueue] are
 * added to the URL. A URL that can't be parsed throws IllegalArgumentException from [enqueue].
 */
class HttpGetRequest(private val url: String, private val headers: Map<String, String>) {

    fun enqueue(queryParams: Map<String, String>?, callback: Callback) {
        val httpUrl = url.toHttpUrl().newBuilder().apply {
            queryParams?.forEach { (name, value) -> addQueryParameter(name, value) }
        }.build()
        val request = Request.Builder().url(httpUrl).apply {
            headers.forEach { (name, value) -> header(name, value) }
        }.build()
        client.newCall(request).enqueue(callback)
    }

    companion object {
        private val client = OkHttpClient()
    }
}
