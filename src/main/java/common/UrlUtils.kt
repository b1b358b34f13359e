package common

import okhttp3.HttpUrl.Companion.toHttpUrl

/** Builds request addresses: a URL with query parameters added (encoded), or with a scheme given. */
object UrlUtils {
    @JvmStatic
    fun buildUrl(url: String, query: Map<String, String>?): String = withQuery(url, query.orEmpty())

    @JvmStatic
    fun withQuery(url: String, params: Map<String, String>): String =
        url.toHttpUrl().newBuilder().apply { params.forEach { (name, value) -> addQueryParameter(name, value) } }.build().toString()

    /** Trims [url] and gives it a scheme: a protocol-relative (//host) or scheme-less url gets https. */
    @JvmStatic
    fun formatUrl(url: String): String {
        val trimmed = url.trim()
        return when {
            trimmed.startsWith("//") -> "https:$trimmed"
            !trimmed.contains("://") -> "https://$trimmed"
            else -> trimmed
        }
    }
}
