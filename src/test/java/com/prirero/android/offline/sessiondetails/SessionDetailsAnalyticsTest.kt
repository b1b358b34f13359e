/*
 * Opens session details in a themed activity and checks the view analytics event it records. With
 * a reachable node the event reaches the stub backend. With an unresolvable node URL it is stored
 * and marked offline, and once a reachable event is open and the tracker is started, it is sent
 * and the store empties. waitFor polls both places, and closeEvent clears the shared current event
 * by reflection after each test.
 */
package com.prirero.android.offline.sessiondetails

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.Injection
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class SessionDetailsAnalyticsTest {
    @get:Rule val backend = Backend()

    @After
    fun closeEvent() {
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
    }

    /** The demo event as the stand-in activates it, made the open event (reached at [nodeUrl] when given). */
    private fun openEvent(nodeUrl: String? = null): PrireRoEvent {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        val event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
        // copy replaces only the node URL; the event is made current either way.
        return (if (nodeUrl == null) event else event.copy(nodeUrl = nodeUrl))
            .also { Injection.provideEventRepository().currentEvent = it }
    }

    private fun openSessionDetails() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup()
        val details = SessionDetails("s-open", "Opening keynote", "Thu 12", "10:00", "Hall A", false, "", listOf(), listOf())
        val fragment = SessionDetailsFragment().apply {
            arguments = bundleOf(SessionDetailsFragment.ARGS_SESSION_DETAILS to details)
        }
        // commitNow attaches the fragment at once, so it is running before any waiting starts.
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /** Each view waits its jitter (up to 10 s) before it is sent; the app's scope runs on the main looper. */
    private fun <T : Any> waitFor(what: () -> T?): T {
        // Fifteen seconds leaves a margin over the ten-second maximum; what() is checked before
        // each sleep, so a value that is already present returns at once.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            what()?.let { return it }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // error throws IllegalStateException, which fails the test.
        error("timed out")
    }

    @Test
    fun openingASessionsDetailsSendsItsViewToTheEventsAnalytics() {
        openEvent()
        openSessionDetails()

        val sent = waitFor { backend.server.analytics().firstOrNull() }
        assertEquals(listOf("view", "s-open", "session"), listOf("name", "document_id", "document_type").map { sent[it].asText() })
    }

    @Test
    fun aViewMadeWhileTheNodeIsUnreachableWaitsInTheDatabaseUntilTheAppComesBackToTheFront() {
        // The .invalid domain is reserved and never resolves, so the send fails; appEIDPID keys
        // the stored records.
        val key = openEvent("http://analytics.invalid").appEIDPID!!
        openSessionDetails()
        // singleOrNull stays null until exactly one record is stored.
        val stored = waitFor { runBlocking { Injection.analyticsEventStore.getEvents(key) }.singleOrNull() }
        assertEquals(true, stored["offline_event"])

        // Reopening without a node URL makes a reachable event current again.
        openEvent()
        // What ComponentManager.onStart starts when the app comes back to the front (the rest of its
        // onStart stops on the first commit's hidden app-script lookup once an event is open)
        Injection.analyticsTracker.start()
        assertEquals("s-open", waitFor { backend.server.analytics().firstOrNull() }["document_id"].asText())
        // takeIf yields null until the store for the key is empty.
        waitFor { true.takeIf { runBlocking { Injection.analyticsEventStore.getEvents(key) }.isEmpty() } }
    }
}
