package app

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The first of the app's interceptors on the shared client. Requests carry what their callers set
 * (the node's auth headers come with each call), so it hands them on as they are.
 */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
