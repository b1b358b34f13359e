package app

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Runs after ApiInterceptor on the shared client: a request to the active event's node that carries
 * no session of its own gets the participant's session headers, so the node knows who asks.
 */
class SessionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val events = Injection.provideEventRepository()
        val event = if (events.hasCurrentEvent) events.currentEvent else null
        val node = event?.nodeUrl
        if (event == null || node.isNullOrEmpty() || !request.url.toString().startsWith(node)) {
            return chain.proceed(request)
        }
        val builder = request.newBuilder()
        event.getServerAuthHeaders().forEach { (name, value) ->
            if (request.header(name) == null) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
