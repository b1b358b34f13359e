// Stand-in for the monitoring SDK (v1 API), which no registry serves; requests pass through unchanged, no trace headers are added.
package com.datadog.android.tracing

import okhttp3.Interceptor
import okhttp3.Response

class TracingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
