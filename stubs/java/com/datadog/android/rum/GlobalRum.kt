// Stand-in for the monitoring SDK (v1 API), which no registry serves; holds the registered monitor and the global attributes.
package com.datadog.android.rum

import java.util.concurrent.ConcurrentHashMap

object GlobalRum {
    private val attributes = ConcurrentHashMap<String, Any?>()
    @Volatile private var monitor: RumMonitor? = null

    @JvmStatic
    fun registerIfAbsent(monitor: RumMonitor): Boolean = synchronized(this) {
        if (this.monitor != null) return false
        this.monitor = monitor
        true
    }

    @JvmStatic
    fun get(): RumMonitor = monitor ?: RumMonitor.Builder().build()

    @JvmStatic
    fun addAttribute(key: String, value: Any?) {
        if (value == null) attributes.remove(key) else attributes[key] = value
    }
}
