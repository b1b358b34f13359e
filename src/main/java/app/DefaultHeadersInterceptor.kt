/*
 * OkHttp interceptor that sets Accept and Content-Type to JSON only when the request lacks them,
 * and sets the User-Agent on every request.
 */
package app

import okhttp3.Interceptor
import okhttp3.Response

class DefaultHeadersInterceptor : Interceptor {

    private val acceptHeader = "Accept"
    private val contentTypeHeader = "Content-Type"
    private val jsonMediaType = "application/json"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header(acceptHeader) == null) {
            builder.header(acceptHeader, jsonMediaType)
        }
        if (request.header(contentTypeHeader) == null) {
            builder.header(contentTypeHeader, jsonMediaType)
        }
        // The provider is initialized before each read of the user agent; header() replaces any
        // User-Agent the caller set.
        UserAgentProvider.instance.initialize()
        builder.header("User-Agent", UserAgentProvider.userAgent())
        return chain.proceed(builder.build())
    }
}
