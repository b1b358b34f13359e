package common

import okhttp3.HttpUrl.Companion.toHttpUrl

/** Builds request addresses: a URL with query parameters added (encoded). */
object UrlUtils {
    @JvmStatic
    fun buildUrl(url: String, query: Map<String, String>?): String = withQuery(url, query.orEmpty())

    @JvmStatic
    fun withQuery(url: String, params: Map<String, String>): String =
        url.toHttpUrl().newBuilder().apply { params.forEach { (name, value) -> addQueryParameter(name, value) } }.build().toString()
}
