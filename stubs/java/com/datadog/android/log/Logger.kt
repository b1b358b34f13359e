// Stand-in for the monitoring SDK (v1 API), which no registry serves; logs go to Logcat only (when enabled), never to a server.
package com.datadog.android.log

import android.util.Log

open class Logger private constructor(private val logcatLogsEnabled: Boolean) {
    fun log(priority: Int, message: String) {
        if (logcatLogsEnabled) Log.println(priority, "Datadog", message)
    }

    class Builder {
        private var logcatLogsEnabled = false
        private var networkInfoEnabled = false
        private var bundleWithTraceEnabled = true

        fun setNetworkInfoEnabled(enabled: Boolean) = apply { networkInfoEnabled = enabled }
        fun setLogcatLogsEnabled(enabled: Boolean) = apply { logcatLogsEnabled = enabled }
        fun setBundleWithTraceEnabled(enabled: Boolean) = apply { bundleWithTraceEnabled = enabled }
        fun build() = Logger(logcatLogsEnabled)
    }
}
