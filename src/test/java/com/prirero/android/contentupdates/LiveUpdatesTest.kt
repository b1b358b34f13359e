package com.prirero.android.contentupdates

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.prirero.android.fragments.sync.SyncFragment
import o.ActivationViewModel
import o.InAppNotificationPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.CoroutineStops

/**
 * The live updates of an activated event: its socket opens at the event's pushBaseURL and follows
 * the content updates. (A content signal then stops where the manager compares its id with a
 * hidden string; the in-app notification signal of the same socket runs through.)
 */
@RunWith(RobolectricTestRunner::class)
class LiveUpdatesTest {
    @get:Rule val backend = Backend()
    @get:Rule val stops = CoroutineStops()

    @After
    fun tearDown() {
        Injection.contentUpdateManager.stop()
        Injection.contentUpdatePreferences.stop("test over")
        // The app's current event outlives the test (Injection is one object); later tests start without one.
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anActivatedEventsSocketFollowsItsUpdatesAndShowsItsInAppNotifications() {
        val arguments = SyncFragment.createRequest("PRDEMO01", null, null, null, null).arguments
        ActivationViewModel.Factory(arguments).create(ActivationViewModel::class.java).syncEvents().observeForever { }
        waitFor { Injection.provideEventRepository().hasCurrentEvent }
        // The activation's later steps stop at the on-load app scripts' hidden lookup (README); its content updates
        // start here as they would next, over the event's socket
        stops.expect("executeOnLoadAppScripts")
        Injection.contentUpdateManager.start(true)
        Injection.contentUpdatePreferences.connect(null, true)
        val pid = Injection.provideEventRepository().currentEvent.pid
        val signals = listOf("nav/update", "session/update", "i18n/update")
        waitFor { backend.server.registered().containsAll(signals) }
        assertTrue(backend.server.registered().containsAll(signals))

        val shown = mutableListOf<Map<*, *>>()
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                shown += intent.getSerializableExtra(InAppNotificationPresenter.EXTRA_PAYLOAD) as Map<*, *>
            }
        }, IntentFilter(InAppNotificationPresenter.ACTION))
        backend.server.broadcast("notifications/showInAppNotification/$pid", mapOf("notificationPayload" to mapOf("title" to "Keynote moved")))
        waitFor { shown.isNotEmpty() }
        assertEquals("Keynote moved", shown.single()["title"])
    }
}
