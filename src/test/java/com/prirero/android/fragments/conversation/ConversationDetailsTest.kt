package com.prirero.android.fragments.conversation

import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.fasterxml.jackson.databind.node.ObjectNode
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.ConversationDetailsNavView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ConversationDetailsTest {
    private val server = StubServer.start(0)
    private val http = OkHttpClient()
    private val mapper = ObjectMapperFactory.getMapper()

    @After
    fun tearDown() {
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        while (!Injection.provideIdlingResource().isIdleNow) Injection.provideIdlingResource().decrement()
        server.stop()
    }

    private fun node(event: PrireRoEvent, path: String) = http.newCall(
        Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/$path").header("x-auth-token", event.authKey!!).build()
    ).execute().body!!.string()

    /**
     * The details of the demo conversation, as its thread opens them (the same doc, with the conversation's
     * name and context). The screen's view is built directly: the screen's creation stops on the hidden home lookup.
     */
    @Test
    fun theDetailsShowTheMembersAndARenameReachesTheConversation() {
        val answer = http.newCall(Request.Builder().url(server.baseUrl() + "activate")
            .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        val ada = mapper.readValue(answer, PrireRoEvent::class.java).also { Injection.provideEventRepository().currentEvent = it }
        val thread = (mapper.readTree(node(ada, "nav/conversations")) as ObjectNode).put("chat_name", "Ada & Alan")
        thread.putObject("ds_context").put("conversation_id", "conv-1").putObject("participants").put("p-ada", "Ada").put("p-alan", "Alan")
        val doc = mapper.treeToValue(thread, NavDoc::class.java) as MessageNavDoc

        val screen = ConversationDetailsNavFragment().apply { setNavDoc(doc) }
        val layout = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
            .inflate(R.layout.fragment_conversation_details_nav, null)
        val details = ConversationDetailsNavView(screen, doc, layout).apply { refresh() }
        assertEquals("Ada & Alan", details.binding.chatNameView.editText.text.toString())
        assertEquals(listOf("Ada", "Alan"), details.binding.participantsContainer.children
            .map { it.findViewById<TextView>(R.id.participant_name)!!.text.toString() }.toList())

        // What the screen's save action does with the new name; a reload then shows it, the members once
        doc.chatName = "Keynote crew"
        details.runAppScript(doc.actions.renameChatRoom, "chat_name", "Keynote crew")
        details.refresh()
        assertEquals("Keynote crew", details.binding.chatNameView.editText.text.toString())
        assertEquals(2, details.binding.participantsContainer.childCount)
        val until = System.currentTimeMillis() + 10_000
        var title = ""
        while (title != "Keynote crew" && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            title = mapper.readTree(node(ada, "conversations/conv-1")).path("title").asText()
        }
        assertEquals("Keynote crew", title)
    }
}
