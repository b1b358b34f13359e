// Stand-in for the monitoring SDK (v1 API), which no registry serves; the builder keeps the settings, nothing reads them.
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy

/**
 * The builder starts from site US1, a 0 ms long-task threshold, interaction tracking off and no
 * view tracking strategy, and build() copies each current value into a new Configuration.
 */
class Configuration private constructor(
    val logsEnabled: Boolean,
    val tracesEnabled: Boolean,
    val crashReportsEnabled: Boolean,
    val rumEnabled: Boolean,
    val site: DatadogSite,
    val firstPartyHosts: List<String>,
    val longTaskThresholdMs: Long,
    val trackInteractions: Boolean,
    val viewTrackingStrategy: MixedViewTrackingStrategy?,
) {
    class Builder(
        private val logsEnabled: Boolean,
        private val tracesEnabled: Boolean,
        private val crashReportsEnabled: Boolean,
        private val rumEnabled: Boolean,
    ) {
        private var site = DatadogSite.US1
        private var firstPartyHosts = emptyList<String>()
        private var longTaskThresholdMs = 0L
        private var trackInteractions = false
        private var viewTrackingStrategy: MixedViewTrackingStrategy? = null

        fun trackInteractions() = apply { trackInteractions = true }
        fun useSite(site: DatadogSite) = apply { this.site = site }
        fun setFirstPartyHosts(hosts: List<String>) = apply { firstPartyHosts = hosts }
        fun trackLongTasks(longTaskThresholdMs: Long) = apply { this.longTaskThresholdMs = longTaskThresholdMs }
        fun useViewTrackingStrategy(strategy: MixedViewTrackingStrategy) = apply { viewTrackingStrategy = strategy }

        fun build() = Configuration(
            logsEnabled, tracesEnabled, crashReportsEnabled, rumEnabled,
            site, firstPartyHosts, longTaskThresholdMs, trackInteractions, viewTrackingStrategy,
        )
    }
}
