/*
 * Exercises the data loads of the app's shared event repository against a stub server: cached GET
 * flows, raw doFetch calls, a posted load and the server-error signal. activated posts PRDEMO01 to
 * the stub and sets the decoded event as current, so the shared client talks to that node. A test
 * that reads its answer offline loads once online, stops the server, and then shows that the
 * network fails and the kept value still comes back.
 */
package app

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.ds.ObjectTypeReference
import com.prirero.android.models.ds.PostDataFlow
import com.prirero.android.utils.ObjectMapperFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import o.EventHandler
import o.ServerEvent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The data sources' loads: the node's answer is kept, given again offline, and a refusal keeps nothing. */
@RunWith(RobolectricTestRunner::class)
class EventRepositoryDataFlowTest {
    /**
     * A fresh stub server for each test instance; tests stop it themselves.
     */
    private val server = StubServer.start(0)

    /** The app's own repository, as after an activation: the shared client sends its session to the node. */
    private fun activated() = Injection.provideEventRepository().apply {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        currentEvent = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
    }

    @Test
    fun theNodesAnswerIsKeptAndGivenAgainOffline() = runBlocking {
        val repository = activated()
        // The event id in the path is the fixed literal, not read from the activated event.
        val url = "${repository.event.nodeUrl}/api/v1/eid/demo-event/nav/home"
        // first() takes the first value the flow emits, here the node's answer, which cache = true
        // keeps.
        val online = repository.getDataFlow<Map<String, Any?>>(url, emptyMap(), cache = true).first()
        server.stop()

        // With the server stopped a direct fetch throws, so the equal value read next can only
        // come from the kept copy.
        assertThrows(IOException::class.java) { runBlocking { repository.doFetch("GET", url, headers = emptyMap(), useCache = true) } }
        assertEquals(online, repository.getDataFlow<Map<String, Any?>>(url, emptyMap(), cache = true).first())
    }

    @Test
    fun aRefusedRequestIsThrownWithItsCodeAndKeepsNothing() = runBlocking {
        val repository = activated()
        val url = "${repository.event.nodeUrl}/api/v1/eid/demo-event/nav/nowhere"
        // The stub's 404 reaches the caller as an IOException whose message begins with the
        // status.
        val refusal = assertThrows(IOException::class.java) { runBlocking { repository.doFetch("GET", url, headers = emptyMap(), useCache = true) } }
        assertTrue(refusal.message!!.startsWith("HTTP 404"))
        // toList collects the whole flow: it ends with no value and no exception, as nothing was
        // kept for this url.
        assertEquals(emptyList<Any>(), repository.getDataFlow<Map<String, Any?>>(url, emptyMap(), cache = true).toList())
        server.stop()
    }

    @Test
    fun aPostedLoadGivesItsKeptAnswerWithTheServerStopped() = runBlocking {
        val repository = activated()
        val url = "${repository.event.nodeUrl}/api/v1/eid/demo-event/app-scripts/feed-ui/get-posts"
        val load = PostDataFlow(true, repository, url, emptyMap<String, Any>(), ObjectTypeReference(), emptyMap<String, String>())
        // Wrapping the load in flow { } lets first() take its first value and cancel the rest.
        val online = flow<Any?> { load.collect(this) }.first()
        server.stop()

        assertEquals(online, flow<Any?> { load.collect(this) }.first())
    }

    @Test
    fun aServerErrorIsSignalledAndThrownWithItsCode() = runBlocking {
        val repository = activated()
        // From here the stub answers requests with status 503.
        server.outage(503)
        // UNDISPATCHED runs the collector at once up to its first suspension, so it is already
        // waiting on EventHandler.events when doFetch runs.
        val signal = async(start = CoroutineStart.UNDISPATCHED) { EventHandler.events.first() }
        val url = "${repository.event.nodeUrl}/api/v1/eid/demo-event/nav/home"
        val error = assertThrows(IOException::class.java) { runBlocking { repository.doFetch("GET", url, headers = emptyMap(), useCache = true) } }
        assertTrue(error.message!!.startsWith("HTTP 503"))
        // The wait for the signal is bounded at 5 s so a missing event fails instead of hanging.
        assertTrue(withTimeout(5_000) { signal.await() } is ServerEvent)
        server.stop()
    }
}
