package o

import com.datadog.android.log.Logger

/** Sets up the monitoring SDK and gives its logger. */
interface SdkBootstrap {
    val logger: Logger

    fun initialize()
}
