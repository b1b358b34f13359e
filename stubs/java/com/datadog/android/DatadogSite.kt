// Stand-in for the monitoring SDK (v1 API), which no registry serves.
package com.datadog.android

enum class DatadogSite {
    US1,
}
