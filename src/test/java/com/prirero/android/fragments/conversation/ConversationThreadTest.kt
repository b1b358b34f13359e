/*
 * Tests the conversation thread with messages served by a local stub server, and
 * ConversationAdapter on its own. Each server-backed test activates an event, which is also placed
 * in the shared repository. It then fetches nav docs and messages from the node with the event's
 * auth token, turns the messages into rows through a ConversationNavFragment, and binds them to
 * read the shown text or button visibility. Sending goes through ChatViewModel directly or through
 * the screen's reply field, and the node is polled on the main looper until the message appears.
 * The last two tests check row ordering and replacement, and that only the latest call start
 * offers a join button.
 */
package com.prirero.android.fragments.conversation

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.ChatViewModel
import app.Injection
import com.fasterxml.jackson.module.kotlin.readValue
import com.prirero.android.R
import com.prirero.android.adapters.recyclerviews.ConversationAdapter
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.ui.inflaters.rowinfo.ConversationRowInfo
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import o.ActionEditText
import o.ParticipantPicker
import o.SearchParticipantsAction
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testing.NavScreens

@RunWith(RobolectricTestRunner::class)
class ConversationThreadTest {
    private val server = StubServer.start(0)
    private val http = OkHttpClient()
    private val mapper = ObjectMapperFactory.getMapper()
    /**
     * The repository's public event field, reached by reflection so that tests can clear it and
     * put it back.
     */
    private val heldEvent = common.EventRepository::class.java.getField("event")

    @After
    fun tearDown() {
        // Clears the held event and counts the idling resource down until idle, so an unfinished
        // load does not carry over, then stops the server.
        heldEvent.set(Injection.provideEventRepository(), null)
        while (!Injection.provideIdlingResource().isIdleNow) Injection.provideIdlingResource().decrement()
        server.stop()
    }

    private fun activate(code: String): PrireRoEvent {
        val answer = http.newCall(Request.Builder().url(server.baseUrl() + "activate")
            .post("""{"code":"$code"}""".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        // The activated event also becomes the shared repository's current event, so app code
        // reading the repository finds it.
        return mapper.readValue(answer, PrireRoEvent::class.java).also { Injection.provideEventRepository().currentEvent = it }
    }

    /**
     * Reads a node path for the event with its auth token; authKey!! fails the test if activation
     * gave none.
     */
    private fun node(event: PrireRoEvent, path: String) = http.newCall(
        Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/$path").header("x-auth-token", event.authKey!!).build()
    ).execute().body!!.string()

    /**
     * The thread's rows as its screen makes them from what the doc's source gives (the screen is built
     * directly: its creation stops on the hidden home lookup). The row values are read with no event
     * held: RenderValues stops on the hidden helper table once one is.
     */
    private fun rows(doc: MessageNavDoc, messages: String): List<ConversationRowInfo> {
        val repository = Injection.provideEventRepository()
        // The held event is saved, cleared while rows are built, and restored in the finally block
        // even if building throws.
        val event = heldEvent.get(repository)
        heldEvent.set(repository, null)
        try {
            val screen = ConversationNavFragment().apply { setNavDoc(doc) }
            val posts = mapper.readValue<List<Map<String, Any>>>(messages)
            // Runs over the whole list before any row is built, so each row can tell whether it is
            // the latest call start.
            screen.tagLatestCallStartForUI(posts)
            return posts.map { screen.preCalculateRow(it) }
        } finally {
            heldEvent.set(repository, event)
        }
    }

    private fun bound(adapter: ConversationAdapter): List<ConversationAdapter.ConversationViewHolder> {
        // A themed parent lets the row layouts inflate; every position gets its own new holder of
        // view type 0, with no recycling.
        val parent = FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        return (0 until adapter.itemCount).map { position -> adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) } }
    }

    /** The texts the bound rows show. */
    private fun shown(adapter: ConversationAdapter) = bound(adapter).map { it.body.text.toString() }

    /**
     * The people map turns sender ids into the names shown above other members' messages.
     */
    private fun thread(doc: MessageNavDoc, id: String, people: Map<String, String>) =
        ConversationAdapter(doc, ChatViewModel(doc, id), people)

    @Test
    fun theDemoThreadOpensAndAMessageToAParticipantFoundBySearchShowsInTheirThread() {
        val ada = activate("PRDEMO01")
        val doc = mapper.readValue(node(ada, "nav/conversations"), NavDoc::class.java) as MessageNavDoc
        // Names for both members, so the other member's message can be headed by a name.
        val demo = thread(doc, "conv-1", mapOf("p-ada" to "Ada", "p-alan" to "Alan"))
        demo.setList(rows(doc, node(ada, "conversations/conv-1/messages")))
        // Another member's message is headed by the sender's name
        assertEquals(listOf("Alan\nHi Ada, coffee before the keynote?"), shown(demo))

        var found: List<Map<String, Any>> = emptyList()
        // The search reports through the picker callback, and found keeps the last list it passes.
        runBlocking {
            SearchParticipantsAction("grace", object : ParticipantPicker {
                override fun setParticipants(searchTerm: String?, participants: List<Map<String, Any>>) { found = participants }
            }).execute()
        }
        // single() fails unless the search found exactly one person.
        val grace = found.single()["id"] as String
        val newMessage = mapper.readValue(node(ada, "nav/new-message"), NavDoc::class.java) as MessageNavDoc
        // A view model over the new-message doc for the new conversation's id; the recipients map
        // is passed with the message.
        val model = ChatViewModel(newMessage, "conv-ada-grace")
        model.sendMessage("Shall we meet at the booth?", mapOf(grace to "Grace"))
        // Polls the main looper for up to ten seconds until the send reports a result or an error;
        // the thread read below shows whether the message arrived.
        val until = System.currentTimeMillis() + 10_000
        while (model.resultEvent.value == null && model.errorEvent.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The new conversation is read back from the node, so the sent message must have reached
        // it.
        val theirs = thread(doc, "conv-ada-grace", mapOf("p-ada" to "Ada", grace to "Grace"))
        theirs.setList(rows(doc, node(ada, "conversations/conv-ada-grace/messages")))
        // The user's own message shows without a name
        assertEquals(listOf("Shall we meet at the booth?"), shown(theirs))
    }

    /**
     * Ada's thread with Alan (the doc the node gives for it): the reply field is enabled once text is typed; a tap on
     * send with nothing typed sends nothing, a typed reply reaches the conversation and the field is emptied.
     */
    @Test
    fun anEmptyReplyIsNotSentATypedOneReachesTheConversation() {
        val ada = activate("PRDEMO01")
        val doc = mapper.readValue(node(ada, "nav/conversations/conv-1"), NavDoc::class.java) as MessageNavDoc
        val screen = ConversationNavFragment().apply { setNavDoc(doc) }
        val view = NavScreens.open(screen)
        // onViewCreated is called directly with the view the screen was opened with.
        screen.onViewCreated(view, null)
        val field = view.findViewById<ActionEditText>(R.id.action_edit_text)!!
        val bodies = { mapper.readTree(node(ada, "conversations/conv-1/messages")).map { it.path("body").asText() } }

        // Typing and then erasing checks that the field is disabled again once emptied, not only
        // at the start.
        field.editText.setText("x")
        field.editText.setText("")
        assertFalse(field.isEnabled)
        // A tap while the field is empty sends nothing, which the final list of only two bodies
        // confirms.
        field.findViewById<View>(R.id.button)!!.performClick()
        field.editText.setText("See you at the booth")
        assertTrue(field.isEnabled)
        field.findViewById<View>(R.id.button)!!.performClick()
        // The field is emptied as soon as the reply is sent, before the node has stored it.
        assertEquals("", field.editText.text.toString())
        val until = System.currentTimeMillis() + 10_000
        // Polls the node for up to ten seconds until the reply is stored.
        while (bodies().size < 2 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Hi Ada, coffee before the keynote?", "See you at the booth"), bodies())
    }

    @Test
    fun aMessageTakesItsPlaceByTimeAndReplacesTheRowOfItsId() {
        fun row(id: String, time: Long, body: String) = ConversationRowInfo().apply { this.id = id; timestamp = time; this.body = body }
        val adapter = thread(MessageNavDoc(), "conv-1", emptyMap())
        // Starting rows at times 10, 20 and 30.
        adapter.setList(listOf(row("m-1", 10, "a"), row("m-2", 20, "b"), row("m-3", 30, "c")))
        // d has time 20, equal to b, so it goes after b, giving a, b, d, c. Then m-2 replaces b in
        // place, and the row with an empty id is not added.
        adapter.addMessage(row("m-4", 20, "d"))
        adapter.addMessage(row("m-2", 20, "b again"))
        adapter.addMessage(row("", 5, "no id"))
        // An equal time goes after the rows already there; a known id replaces its row; a row without id is dropped
        assertEquals(listOf("a", "b again", "d", "c"), (0 until adapter.itemCount).map { adapter.getItem(it).body })
    }

    @Test
    fun onlyTheLatestCallStartOffersToJoinTheCall() {
        // Video calls are enabled and rows render as conversation rows, so call starts can show a
        // join button.
        val doc = mapper.readValue("""{"_id":"conversations","navtype":"conversations","enable_video_calls":true,
            "render":{"navtype":"conversation_row"}}""", NavDoc::class.java) as MessageNavDoc
        // Two call starts with a stop between them; only c-3, the latest start, should be
        // joinable.
        val calls = """[{"_id":"c-1","type":"callstart","system_notification":"Call started","timestamp":1},
            {"_id":"c-2","type":"callstop","system_notification":"Call ended","timestamp":2},
            {"_id":"c-3","type":"callstart","system_notification":"Call started","timestamp":3}]"""
        val adapter = thread(doc, "conv-1", emptyMap())
        adapter.setList(rows(doc, calls))
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), bound(adapter).map { it.button.visibility })
    }
}
