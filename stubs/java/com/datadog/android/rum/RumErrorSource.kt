// Stand-in for the monitoring SDK (v1 API), which no registry serves.
package com.datadog.android.rum

enum class RumErrorSource {
    NETWORK,
}
