package o

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** What a push handler runs in unless given otherwise: its work outlives the service call that started it. */
object NotificationDefaults {
    @JvmStatic
    fun defaultEnvironment(): NotificationEnvironment = NotificationEnvironment(Dispatchers.IO)

    /** One failed push does not cancel the others; failures are logged. */
    @JvmStatic
    val defaultScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e -> ErrorReporter.logUncaught(e) })
}
