package o

import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/** A request's URL and headers; its body is of the media type its Content-Type header names. */
class RequestSpec(val url: Url, val headers: Headers) {
    constructor(url: String, headers: Map<String, String>) : this(Url(url), headers.toHeaders())

    val parseMediaType: MediaType?
        get() = headers["Content-Type"]?.toMediaTypeOrNull()

    /** A request URL, to which query parameters are added. */
    class Url(val value: String) {
        fun buildFullUrl(query: Map<String, String>): String =
            value.toHttpUrl().newBuilder().apply { query.forEach { (name, v) -> addQueryParameter(name, v) } }.build().toString()
    }
}
