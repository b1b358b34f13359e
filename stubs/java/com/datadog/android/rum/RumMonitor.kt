// Stand-in for the monitoring SDK (v1 API), which no registry serves; reported errors go to Logcat.
package com.datadog.android.rum

import android.util.Log

interface RumMonitor {
    fun addError(message: String, source: RumErrorSource, throwable: Throwable?, attributes: Map<String, Any?>)

    class Builder {
        fun build(): RumMonitor = object : RumMonitor {
            override fun addError(message: String, source: RumErrorSource, throwable: Throwable?, attributes: Map<String, Any?>) {
                Log.e("Datadog", "RUM error ($source): $message $attributes", throwable)
            }
        }
    }
}
