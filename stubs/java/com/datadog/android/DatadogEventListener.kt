// Stand-in for the monitoring SDK (v1 API), which no registry serves; the listener records no network timings.
package com.datadog.android

import okhttp3.Call
import okhttp3.EventListener

class DatadogEventListener private constructor() : EventListener() {
    class Factory : EventListener.Factory {
        override fun create(call: Call): EventListener = DatadogEventListener()
    }
}
