package app

import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import o.LiveStreamApi as LiveStreamService

/**
 * What LiveStreamRepository takes by default: the node's live-stream service on the app's
 * Retrofit, its calls carrying the current event's auth headers, and the app scope.
 */
object DefaultLiveStreamModule {
    val scope: CoroutineScope get() = Injection.appScope

    fun createService(): LiveStreamService = create(LiveStreamService::class.java)

    /** A node service of the given type on the same client. */
    fun <T> create(service: Class<T>): T {
        val authHeaders = Interceptor { chain ->
            val request = chain.request().newBuilder()
            val events = Injection.provideEventRepository()
            if (events.hasCurrentEvent) {
                events.currentEvent.getServerAuthHeaders().forEach { (name, value) -> request.header(name, value) }
            }
            chain.proceed(request.build())
        }
        return Injection.retrofit.newBuilder()
            .client(Injection.okHttpClient.newBuilder().addInterceptor(authHeaders).build())
            .build()
            .create(service)
    }
}
