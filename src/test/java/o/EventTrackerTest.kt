/*
 * Exercises EventTracker against a local StubServer on a free port, using the shared
 * AnalyticsConfig singleton, a Retrofit AnalyticsApi built on the server's base URL and an
 * in-memory event store. Tracked events are sent on a scope owned by a plain Job, and the tests
 * join that Job's children before they read what the server recorded or what the store kept.
 * Events that fail to send are expected in the store under the event's appEIDPID key, and flush
 * replays them. getInstance shares the config across tests, so tearDown clears its event and
 * endpoint after each one.
 */
package o

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {
    private val server = StubServer.start(0)
    private val config = AnalyticsConfig.getInstance().apply {
        event = PrireRoEvent(eid = "demo-event", appEIDPID = "demo-event_p-ada", nodeUrl = server.nodeUrl())
        endpoint = "/api/v1/eid/demo-event/analytics"
    }
    private val api = Retrofit.Builder().baseUrl(server.baseUrl())
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.create())).build()
        .create(AnalyticsApi::class.java)
    /**
     * Each save appends to a new list for its key, so repeated saves keep their order. getEvents
     * on an unknown key gives an empty list, and deleteEvents drops the whole key.
     */
    private val store = object : AnalyticsEventStore {
        val saved = mutableMapOf<String, List<Map<String, Any>>>()
        override suspend fun saveEvent(eventName: String, params: Map<String, Any>) {
            saved[eventName] = saved[eventName].orEmpty() + params
        }
        override suspend fun getEvents(eventName: String) = saved[eventName].orEmpty()
        override suspend fun deleteEvents(eventName: String) { saved.remove(eventName) }
    }
    /**
     * A plain Job parent lets sent() find and join every coroutine the tracker launched on this
     * scope.
     */
    private val scope = CoroutineScope(Job())
    private val tracker = EventTracker(config, api, scope = scope, eventStore = store, dispatcher = Dispatchers.IO)

    @After
    fun tearDown() {
        server.stop()
        config.event = null
        config.endpoint = null
    }

    private fun view(doc: String, doNotTrack: Boolean = false) =
        PrireRoAnalyticsEvent("view", doc, "nav", jitter = 0, doNotTrack = doNotTrack)

    /**
     * Blocks until each current child of the scope's Job has finished. Children launched after
     * this snapshot are not awaited.
     */
    private fun sent() = runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }

    @Test
    fun aTrackedEventReachesTheServer() {
        assertTrue(tracker.track(view("agenda")))
        sent()
        assertEquals(listOf("agenda"), server.analytics().map { it["document_id"].asText() })
    }

    @Test
    fun anEventSentWithoutReachableHostIsStoredAndFlushedLater() {
        // A host under .invalid never resolves, so the send fails and the event is expected in the
        // store with offline_event set to true.
        config.event = config.event!!.copy(nodeUrl = "http://analytics.invalid")
        tracker.track(view("home"))
        sent()
        assertEquals(true, store.saved["demo-event_p-ada"]!!.single()["offline_event"])

        config.event = config.event!!.copy(nodeUrl = server.nodeUrl())
        runBlocking { tracker.flush("demo-event_p-ada") }
        assertEquals(true, server.analytics().single()["offline_event"].asBoolean())
        assertTrue(store.saved.isEmpty())
    }

    @Test
    fun storedEventsStayWhenTheFlushIsRefused() {
        runBlocking { store.saveEvent("demo-event_p-ada", mapOf("name" to "view")) }
        // An endpoint for another event id makes the server refuse the flush, so the stored event
        // must still be there afterwards.
        config.endpoint = "/api/v1/eid/other-event/analytics"
        runBlocking { tracker.flush("demo-event_p-ada") }
        assertEquals(1, store.saved["demo-event_p-ada"]!!.size)
    }

    @Test
    fun doNotTrackAndMissingEndpointAreNotSent() {
        assertFalse(tracker.track(view("private", doNotTrack = true)))
        // With no endpoint, track is expected to return false without sending anything.
        config.endpoint = null
        assertFalse(tracker.track(view("agenda")))
        assertTrue(server.analytics().isEmpty())
    }
}
