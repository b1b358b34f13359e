package o

import app.Injection

/** The app-wide connection monitor and offline mode controller, one of each. */
object AppGraph {
    private val monitor by lazy { ConnectionMonitor(Injection.connectivityHolder) }
    private val controller by lazy { OfflineModeController(Injection.appScope) }

    fun connectionMonitor(): ConnectionMonitor = monitor

    fun offlineModeController(): OfflineModeController = controller
}
