/*
 * Checks chat sending and participant search end to end against a stub server that each test
 * instance starts for itself. activate posts a code to the stub, decodes the answer into a
 * PrireRoEvent and makes it the current event of the app's shared repository. node reads from that
 * event's node with its auth token. send builds a ChatViewModel from the node's conversations
 * document and polls the main looper until the model reports a result or an error. tearDown puts
 * the shared repository and idling count back and stops the server.
 */
package app

import android.os.Looper
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import o.ParticipantPicker
import o.SearchParticipantsAction
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh stub server of its
     * own.
     */
    private val server = StubServer.start(0)
    private val http = OkHttpClient()

    @After
    fun tearDown() {
        // The repository from Injection outlives the test, so its public event field is set back
        // to null through reflection before the next test runs.
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        // A refused script never lowers the app's idling count; later tests wait on it.
        while (!Injection.provideIdlingResource().isIdleNow) Injection.provideIdlingResource().decrement()
        server.stop()
    }

    /**
     * The decoded event becomes the app-wide current event, so app code run afterwards, such as
     * the search action, works for this code's participant.
     */
    private fun activate(code: String): PrireRoEvent {
        val answer = http.newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"$code"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        return ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
            .also { Injection.provideEventRepository().currentEvent = it }
    }

    /**
     * authKey!! throws if the activation answer carried no key; the body is returned as raw text
     * for substring checks.
     */
    private fun node(event: PrireRoEvent, path: String) = http.newCall(
        Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/$path").header("x-auth-token", event.authKey!!).build()
    ).execute().body!!.string()

    private fun send(event: PrireRoEvent, text: String, waitMillis: Long = 10_000): ChatViewModel {
        // The cast throws ClassCastException if the node answers with another kind of NavDoc.
        val doc = ObjectMapperFactory.getMapper().readValue(node(event, "nav/conversations"), NavDoc::class.java) as MessageNavDoc
        val model = ChatViewModel(doc, "conv-1")
        // The map gives participant ids with their display names.
        model.sendMessage(text, mapOf("p-ada" to "Ada", "p-alan" to "Alan"))
        val until = System.currentTimeMillis() + waitMillis
        // Each pass runs what was posted to the main looper, then sleeps 20 ms so background work
        // can go on; with waitMillis 3_000 the loop gives up after about 3 s and returns the model
        // anyway.
        while (model.resultEvent.value == null && model.errorEvent.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model
    }

    @Test
    fun aSentMessageIsListedBackInItsConversation() {
        val ada = activate("PRDEMO01")
        val model = send(ada, "See you at the keynote")
        assertNull(model.errorEvent.value)
        assertTrue(node(ada, "conversations/conv-1/messages").contains("See you at the keynote"))
    }

    @Test
    fun aNonMemberIsRefused() {
        // Ada's event is kept only to read the conversation afterwards with a member's token.
        val ada = activate("PRDEMO01")
        // The executor hands a refusal only to an error callback, so the model gets no result.
        val model = send(activate("PRDEMO03"), "Let me in", waitMillis = 3_000)
        assertNull(model.resultEvent.value)
        // Ada reads the conversation to show the refused text was never stored.
        assertTrue(!node(ada, "conversations/conv-1/messages").contains("Let me in"))
    }

    @Test
    fun aParticipantIsFoundBySearch() = runBlocking {
        // Activation makes this code's event current before the search runs.
        activate("PRDEMO01")
        var found: List<Map<String, Any>>? = null
        // The picker keeps the latest list it is handed, so found stays null if it is never called
        // and found!! then fails the test.
        val picker = object : ParticipantPicker {
            override fun setParticipants(searchTerm: String?, participants: List<Map<String, Any>>) {
                found = participants
            }
        }
        SearchParticipantsAction("grace", picker).execute()
        // Only the ids are compared, in the order the picker got them.
        assertEquals(listOf("p-grace"), found!!.map { it["id"] })
    }
}
