package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Shared services of the live stream views: the app's signal socket (pub/sub) and a main-thread scope. */
object Services {
    private val pubSubClient by lazy { AppWebSocketClient() }

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun getPubSub(): AppWebSocketClient = pubSubClient
}
