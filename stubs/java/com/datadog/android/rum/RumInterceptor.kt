// Stand-in for the monitoring SDK (v1 API), which no registry serves; requests pass through unchanged.
package com.datadog.android.rum

import okhttp3.Interceptor
import okhttp3.Response

class RumInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
