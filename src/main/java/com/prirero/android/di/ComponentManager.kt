/*
 * Starts app-wide services when its lifecycle owner starts and tears most of them down when it
 * stops. onStart registers a connectivity broadcast receiver, starts content updates, analytics,
 * the sync scheduler and the logger, and subscribes to connectivity LiveData. onStop unregisters
 * and unsubscribes the same receiver and observer, stops content updates and analytics, then
 * clears app-lock and session state. onStart must run before onStop, because unregistering a
 * receiver that is not registered throws IllegalArgumentException.
 */
package com.prirero.android.di

import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.contentupdates.ContentUpdateManager
import com.prirero.android.utils.RenderValues
import core.AnalyticsTracker
import common.MainApplication as AppContextHolder
import core.AppLockSettings
import core.ComponentLogger
import core.ConnectivityHolder
import core.ConnectivityReceiver
import app.Injection as DefaultProvider
import core.ForegroundTracker
import core.Prefs
import core.SessionStore
import core.SyncScheduler

/**
 * Each dependency defaults to DefaultProvider's instance, and passing one replaces only that
 * dependency.
 */
class ComponentManager(
    private val appScriptsExecutor: AppScriptsExecutor = DefaultProvider.appScriptsExecutor,
    private val connectivityHolder: ConnectivityHolder = DefaultProvider.connectivityHolder,
    private val analyticsTracker: AnalyticsTracker = DefaultProvider.analyticsTracker,
    private val logger: ComponentLogger = DefaultProvider.componentLogger,
    private val contentUpdateManager: ContentUpdateManager = DefaultProvider.contentUpdateManager
) : DefaultLifecycleObserver {

    /**
     * The receiver is registered only while the owner is started, so these callbacks fire only
     * between onStart and onStop.
     */
    private val connectivityReceiver = ConnectivityReceiver(object : ConnectivityReceiver.Listener {
        override fun onIpAddressChanged(ipAddress: String) {
            RenderValues.putPair("ip_address", ipAddress)
        }

        override fun onConnected() {
            // The logger is started again on every reconnect, as well as once in onStart.
            logger.start()
        }
    })

    /**
     * The Boolean is ignored: every emission runs the on-show scripts, connected or not.
     */
    private val connectivityObserver: Observer<Boolean> = Observer {
        appScriptsExecutor.executeOnShowAppScripts()
    }


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        AppContextHolder.context()
            .registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        contentUpdateManager.start(false)
        analyticsTracker.start()
        // observeForever is not tied to any lifecycle and delivers the current value at once if
        // one is set, so the removeObserver in onStop is what ends it.
        connectivityHolder.connectivityLiveData.observeForever(connectivityObserver)
        SyncScheduler.start()
        logger.start()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        ForegroundTracker.instance.update()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        ForegroundTracker.instance.update()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        AppContextHolder.context().unregisterReceiver(connectivityReceiver)
        contentUpdateManager.stop()
        connectivityHolder.connectivityLiveData.removeObserver(connectivityObserver)
        analyticsTracker.stop()
        val appLockSettings = AppLockSettings.instance
        // Removing the stored lock time and clearing the unlocked flag leaves app lock reset each
        // time the app goes to the background.
        Prefs.remove("appLockTime")
        appLockSettings.isUnlocked = false
        val sessionStore = SessionStore.instance
        // Both the session list and the active session are emptied, so no session survives onStop.
        sessionStore.sessions.clear()
        sessionStore.activeSession = null
        logger.onBackground("going in background!")
        val store = SessionStore.instance
        // Nothing is done per item; the items are only cleared afterwards
        for (item in store.pendingItems) {
        }
        // Pending items are dropped without being processed.
        store.pendingItems.clear()
    }
}
