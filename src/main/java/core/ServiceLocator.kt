package core

import app.Injection
import common.TrHelper

/** The app services the connection-state receiver reads. */
object ServiceLocator {
    private val offlineIndicator by lazy { OfflineIndicator() }

    fun translator(): TrHelper = Injection.translator()

    fun eventManager() = Injection.eventSession()

    fun offlineIndicator(): OfflineIndicator = offlineIndicator
}
