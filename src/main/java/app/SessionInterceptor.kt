package app

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Runs after ApiInterceptor on the shared client and hands each request on as it is.
 */
class SessionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
