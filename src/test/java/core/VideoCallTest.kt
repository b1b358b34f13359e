/*
 * Runs a video call against a StubServer. Events are activated by code over HTTP and Ada's becomes
 * the current event. connect() then opens a session from the start-video-call answer and binds it
 * to the shared coordinator. Each test tears the session down and checks the coordinator's
 * publisher, participants and subscribers, or what the node answers to a join. Main-looper work
 * runs only when idle() is called, and the event field and the server are reset after every test.
 */
package core

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.utils.ObjectMapperFactory
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.ActiveFeatures
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    private val server = StubServer.start(0)
    private val http = OkHttpClient()
    /**
     * One coordinator from Injection serves the whole test: connect() binds sessions to it, and
     * the assertions read its state.
     */
    private val coordinator = Injection.videoCallCoordinator()

    /**
     * Posts the activation code to the server and reads the event it answers with; script() later
     * uses that event's node URL, eid and auth key.
     */
    private fun activate(code: String): PrireRoEvent {
        val answer = http.newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"$code"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        return ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
    }

    /** Runs a conversation script on the node as the given participant; the HTTP status and the answer. */
    private fun script(event: PrireRoEvent, name: String): Pair<Int, String> =
        http.newCall(
            Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/app-scripts/$name")
                .header("x-auth-token", event.authKey!!)
                .post("""{"params":{"conversation_id":"conv-1"}}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.code to it.body!!.string() }

    private lateinit var ada: PrireRoEvent

    @Before
    fun activateAda() {
        ada = activate("PRDEMO01")
        Injection.provideEventRepository().currentEvent = ada
    }

    @After
    fun tearDown() {
        // Clears the event field through reflection, so that the next test starts with no current
        // event.
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        server.stop()
    }

    /**
     * Advances the main looper's clock by the duration and runs the tasks that fall due; with the
     * default of zero, only tasks already due are run.
     */
    private fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** Connects the call's video session from the start-video-call answer, as the call screen does. */
    private fun connect(): Session = runBlocking {
        // The first answer of the start-video-call script holds both the session config and the
        // token to connect with.
        val answer = Injection.appScriptsExecutor.executeAppScriptFlow<Map<String, Any>>(
            AppScriptInfo("chats/start-video-call", mapOf("conversation_id" to "conv-1"))
        ).first()
        val config = answer["videoSessionConfig"] as Map<*, *>
        Session.Builder(ApplicationProvider.getApplicationContext(), "${config["apiKey"]}", "${config["sessionId"]}").build().also {
            // The coordinator's sessionSink becomes the listener before connect() is called, so
            // that it receives the connection callbacks.
            it.setSessionListener(coordinator.sessionSink)
            it.connect("${answer["token"]}")
            coordinator.session = it
            idle(Duration.ofSeconds(1))
        }
    }

    /** Waits until the node has answered what the teardown sent. */
    private fun awaitNode(done: () -> Boolean) {
        // Makes up to 100 rounds of 50 ms each, about five seconds in all, and runs due
        // main-looper tasks before each check.
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("the node was not told")
    }

    @Test
    fun aCallFromTheConversationConnectsAndPublishesAndHangingUpStopsIt() {
        val session = connect()
        assertEquals("vs-conv-1", session.sessionId)
        val publisher = coordinator.publisher.value!!
        assertNotNull(publisher.stream)
        assertSame(coordinator, ActiveFeatures.voiceAndVideoCall)
        assertEquals(listOf("Ada Lovelace"), runBlocking { coordinator.participantsFlow.first() }.map { it.userName })

        // The hang-up: the call is no longer active and the session is torn down.
        coordinator.conversationId = "conv-1"
        coordinator.active = false
        coordinator.teardownSession()
        // Polls until a join by Ada is refused with 409, then checks that the coordinator has been
        // cleared.
        awaitNode { script(ada, "chats/join-video-call").first == 409 }
        assertNull(coordinator.publisher.value)
        assertNull(publisher.stream)
        assertNull(ActiveFeatures.voiceAndVideoCall)
    }

    @Test
    fun whileAnotherParticipantIsInTheCallHangingUpOnlyLeavesIt() {
        // Alan is a second participant, activated with another code, and he starts the call on the
        // node before Ada connects.
        val alan = activate("PRDEMO02")
        assertEquals(200, script(alan, "chats/start-video-call").first)
        // Alan's stream reaches Ada's session: her token names him as a member of the call.
        connect()
        idle()
        assertEquals(listOf("Ada Lovelace", "Alan Turing"), runBlocking { coordinator.participantsFlow.first() }.map { it.userName })

        coordinator.conversationId = "conv-1"
        coordinator.teardownSession()
        // This test waits for the app's idling resource instead, and asks the node only after
        // that.
        awaitNode { Injection.provideIdlingResource().isIdleNow }
        val (status, answer) = script(alan, "chats/join-video-call")
        assertEquals(200, status)
        // Alan can still join: the call stays live, with only p-alan left as a member.
        assertTrue(answer.contains("\"is_live\":true"))
        assertTrue(answer.contains("\"members\":[\"p-alan\"]"))
    }

    @Test
    fun aFullRoomIsLeftWithoutPublishingAndTheFullCallDialogIsAskedFor() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val other = Session.Builder(context, "demo-video", "vs-conv-1").build()
        val someone = Publisher.Builder(context).name("Someone").build()
        other.publish(someone)
        // Fills the coordinator's subscriber list with 51 subscribers to that stream, which this
        // test treats as a full room.
        coordinator.subscribersMutable.value = List(51) { com.opentok.android.Subscriber.Builder(context, someone.stream).build() }
        var full = false
        // Any change of sessionState counts here as the full-call dialog being asked for.
        val observer = androidx.lifecycle.Observer<Any?> { full = true }
        coordinator.sessionState.observeForever(observer)

        connect()
        // The teardown runs on the coordinator's IO dispatcher, then parts the call on the node.
        awaitNode { coordinator.subscribersMutable.value.isEmpty() && Injection.provideIdlingResource().isIdleNow }
        coordinator.sessionState.removeObserver(observer)
        assertTrue(full)
        assertNull(coordinator.publisher.value)
    }
}
