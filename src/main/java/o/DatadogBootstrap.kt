/*
 * Configures and starts Datadog logs, traces, crash reporting and RUM, and exposes a Logger.
 * initialize builds the SDK configuration, derives an environment name, wraps it in credentials
 * and initializes the SDK. Only after that does it register a RUM monitor and add global
 * attributes.
 */
package o

import android.content.Context

import app.AppEnvironment

import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor
import common.TrackingFragmentFilter as UnknownViewPredicate
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy

import java.util.Locale

class DatadogBootstrap : SdkBootstrap {

    /**
     * The logger is built on the first read of logger, not when the bootstrap is constructed.
     */
    private val loggerLazy = lazy {
        Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setLogcatLogsEnabled(true)
            .setBundleWithTraceEnabled(true)
            .build()
    }
    override val logger: Logger by loggerLazy

    override fun initialize() {
        val configuration = Configuration.Builder(
            logsEnabled = true,
            tracesEnabled = true,
            crashReportsEnabled = true,
            rumEnabled = true
        )
            .trackInteractions()
            .useSite(DatadogSite.US1)
            .setFirstPartyHosts(listOf("app.example", "app-stage.example", "app-dev.example"))
            .trackLongTasks(500L)
            .useViewTrackingStrategy(
                MixedViewTrackingStrategy(
                    true,
                    ViewNameTracker(),
                    UnknownViewPredicate()
                )
            )
            .build()
        val target = ""
        // "stage" is tested before "dev", so a target containing both, such as "stage-dev", maps
        // to "stage". A target matching neither maps to "prod".
        val env = when {
            "stage" in target -> "stage"
            "dev" in target -> "dev"
            else -> "prod"
        }

        val credentials = Credentials(
            "<DATADOG_CLIENT_TOKEN>",
            env,
            "",
            "<DATADOG_RUM_APPLICATION_ID>",
            "sample-brand",
        )
        Datadog.initialize(AppEnvironment.ENV.context() as Context, credentials, configuration, TrackingConsent.GRANTED)
        // registerIfAbsent leaves an already registered monitor in place, so a second initialize
        // call does not replace it.
        GlobalRum.registerIfAbsent(RumMonitor.Builder().build())
        GlobalRum.addAttribute("branding", "sample-brand")

        // These global attributes are attached to RUM events recorded after this point.
        GlobalRum.addAttribute("isJailbroken", AppEnvironment.ENV.isJailbroken)
        GlobalRum.addAttribute("locale", Locale.getDefault().toLanguageTag())
    }
}
