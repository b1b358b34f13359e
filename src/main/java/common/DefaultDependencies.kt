/*
 * Hands the bottom bar's view model its default collaborators; most come from Injection or
 * singleton objects, while both repositories are built anew on each call.
 */
package common

import app.Injection
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.prirero.android.contentupdates.ContentUpdateManager

/** The services the bottom bar's view model takes by default. */
object DefaultDependencies {
    /**
     * Lazy, so the connectivity holder is first read on demand and every caller then shares one
     * provider.
     */
    private val connectionStates by lazy { ConnectionStateProvider(Injection.connectivityHolder) }

    fun bottomNavigationRepository(): BottomNavigationRepository = BottomNavigationRepository()
    fun localBroadcaster(): LocalBroadcastManager = Injection.broadcastManager()
    fun connectionStateProvider(): ConnectionStateProvider = connectionStates
    fun offlineDataRepository(): OfflineDataRepository = OfflineDataRepository
    fun menuRepository(): o.MenuRepository = o.MenuRepository()
    fun bottomBarGlobalController(): BottomBarGlobalController = BottomBarGlobalController
    fun contentUpdateManager(): ContentUpdateManager = Injection.contentUpdateManager
}
