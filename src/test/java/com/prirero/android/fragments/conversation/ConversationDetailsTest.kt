package com.prirero.android.fragments.conversation

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import app.Injection
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import o.ParticipantRow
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.StubServer
import testing.NavScreens
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConversationDetailsTest {
    private val server = StubServer.start(0)
    private val http = OkHttpClient()
    private val mapper = ObjectMapperFactory.getMapper()
    private val heldEvent = common.EventRepository::class.java.getField("event")

    @After
    fun tearDown() {
        heldEvent.set(Injection.provideEventRepository(), null)
        while (!Injection.provideIdlingResource().isIdleNow) Injection.provideIdlingResource().decrement()
        server.stop()
    }

    private fun node(event: PrireRoEvent, path: String) = http.newCall(
        Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/$path").header("x-auth-token", event.authKey!!).build()
    ).execute().body!!.string()

    /** Runs the main looper until [done] holds (the app's scripts and loads post back to it). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, done())
    }

    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /**
     * Ada's conversation with Alan, as its thread opens its details (the doc the node gives for it): its members
     * come from the details, a rename reaches it, a search adds Grace, Ada (its admin) removes Alan from his row's
     * menu, then leaves.
     */
    @Test
    fun aSearchAddsAMemberTheAdminRemovesOneAndTheUserLeaves() {
        val answer = http.newCall(Request.Builder().url(server.baseUrl() + "activate")
            .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        val ada = mapper.readValue(answer, PrireRoEvent::class.java).also { Injection.provideEventRepository().currentEvent = it }
        val doc = mapper.readValue(node(ada, "nav/conversations/conv-1"), NavDoc::class.java) as MessageNavDoc
        val screen = ConversationDetailsNavFragment().apply { setNavDoc(doc) }
        NavScreens.open(screen)
        // The screen's menu (its save action), as its options menu makes it
        ConversationDetailsNavFragment::class.java.getDeclaredMethod("setNavMenu").apply { isAccessible = true }.invoke(screen)
        val save = screen.toolbar!!.menu.getItem(0)
        // The screen's own load of the members stops: their loader renders its values with RenderValues, which
        // stops on the hidden helper table once an event is held (README); they are loaded again with none held.
        heldEvent.set(Injection.provideEventRepository(), null)
        screen.navView.loadParticipants()
        heldEvent.set(Injection.provideEventRepository(), ada)
        val details = screen.navView.holder
        val rows = { details.participantsContainer.children.filterIsInstance<ParticipantRow>().toList() }
        val name = { row: ParticipantRow -> row.findViewById<TextView>(R.id.participant_name)!!.text.toString() }
        val members = { mapper.readTree(node(ada, "conversations/conv-1")).path("participants").map { it.path("id").asText() } }
        until { rows().size == 2 }
        assertEquals(listOf("Ada Lovelace", "Alan Turing"), rows().map(name))
        // Only the other member's row offers the admin's menu
        assertEquals(listOf(View.GONE, View.VISIBLE), rows().map { it.overflowButton.visibility })
        // A new name is saved with the screen's save action, shown once the name is edited
        details.renameInput.editText.setText("Keynote crew")
        assertEquals(true, save.isVisible)
        save.actionView!!.performClick()
        until { mapper.readTree(node(ada, "conversations/conv-1")).path("title").asText() == "Keynote crew" }

        // Typing searches once typing has paused; a tap on the suggestion adds the person
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val input = details.addParticipantInput.editText
        input.setText("grace")
        until { input.isPopupShowing }
        // The field's own filter ran on the adapter before the search filled it: the suggestion shows as typing goes on
        input.setText("grace h")
        until { input.adapter.count > 0 }
        assertEquals("Grace Hopper", input.adapter.getItem(0).toString())
        input.onItemClickListener.onItemClick(ListView(input.context).apply { adapter = input.adapter }, null, 0, 0)
        until { members() == listOf("p-ada", "p-alan", "p-grace") }

        rows().first { name(it) == "Alan Turing" }.overflowButton.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(1, 0)
        confirm()
        until { members() == listOf("p-ada", "p-grace") }

        details.leaveButton.performClick()
        confirm()
        until { mapper.readTree(node(ada, "conversations")).none { it.path("_id").asText() == "conv-1" } }
    }
}
