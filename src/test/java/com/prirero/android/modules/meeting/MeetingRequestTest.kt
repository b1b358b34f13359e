package com.prirero.android.modules.meeting

import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.Injection
import app.NewMeetingPresenter
import com.fasterxml.jackson.module.kotlin.readValue
import com.prirero.android.R
import com.prirero.android.dialogs.DurationSelectDialog
import com.prirero.android.dialogs.ThemedActivity
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.MeetingNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.ParticipantsRowView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.ParticipantPicker
import o.SearchParticipantsAction
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.Screen

/**
 * Job 20: a meeting request made with the new-meeting form's presenter and sent through the form's
 * action is stored by the backend and shown as a meeting block; the duration dialog hands back the
 * chosen duration. The form itself is not built: its screen stops on NavFrg's hidden home lookup
 * (README), and the presenter writes to it as it takes each recipient, so the invitee found by the
 * app's participant search is added to the presenter's request as the form would send it.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingRequestTest {
    @get:Rule
    val backend = Backend()

    private val http = OkHttpClient()
    private val mapper = ObjectMapperFactory.getMapper()
    private val heldEvent = common.EventRepository::class.java.getField("event")

    @After
    fun forgetTheEvent() {
        heldEvent.set(Injection.provideEventRepository(), null)
    }

    private fun activate(code: String): PrireRoEvent =
        testing.activatedEvent(backend.server, code).also { Injection.provideEventRepository().currentEvent = it }

    private fun node(event: PrireRoEvent, path: String) = http.newCall(
        Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/$path").header("x-auth-token", event.authKey!!).build()
    ).execute().body!!.string()

    /** The meeting form's doc as the app's open-new-meeting action answers it. */
    private fun meetingDoc() = runBlocking {
        val answer = Injection.appScriptsExecutor.executeAppScriptFlow<Map<String, Any?>>(AppScriptInfo("actions/open-new-meeting")).first()
        mapper.convertValue(answer["nav"], NavDoc::class.java) as MeetingNavDoc
    }

    @Test
    fun aMeetingRequestIsStoredAndShownInTheMeetingBlocks() {
        val ada = activate("PRDEMO01")
        val doc = meetingDoc()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val presenter = NewMeetingPresenter(null, doc, null, ArrayAdapter(context, 0), ArrayAdapter(context, 0))
        // What the form's fields and pickers set: the title, a place typed in, Thu 12 June 10:00 in Berlin, 30 minutes
        presenter.title = "Roadmap"
        presenter.location = "Booth 12"
        presenter.startTime = 1749715200_000L
        presenter.duration = 30

        var found: List<Map<String, Any>> = emptyList()
        runBlocking {
            SearchParticipantsAction("grace", object : ParticipantPicker {
                override fun setParticipants(searchTerm: String?, participants: List<Map<String, Any>>) { found = participants }
            }).execute()
        }
        val request = AppScriptInfo.clone(doc.actions.actionButton).apply {
            params = presenter.buildParams() + ("participants" to listOf(found.single()["id"] as String))
        }
        runBlocking { presenter.executor.executeAppScriptFlow<Map<String, Any?>>(request).first() }

        val blocks: List<BlockInfo<*, *>> = mapper.readValue(node(ada, "meetings/blocks"))
        val holder = MeetingBlockCreator.MeetingViewHolder(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
            .inflate(R.layout.block_meeting, null) as android.view.ViewGroup)
        MeetingBlockCreator().withUpdatedBlockInfo(blocks.single()).withViewHolder(holder).setupBlockView()

        assertEquals("Roadmap", holder.titleView.text.toString())
        assertEquals("Booth 12", holder.locationView.text.toString())
        assertEquals("Thu 12 June", holder.dateView.text.toString())
        assertEquals("10:00 - 10:30", holder.timeView.text.toString())
        // The invitee shows by initials (no picture)
        val row = holder.rightLayout.getChildAt(0) as ParticipantsRowView
        assertEquals("GH", (row.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun theDurationDialogHandsBackTheChosenDuration() {
        val activity = Screen.launch() as FragmentActivity
        activate("PRDEMO01")
        val doc = meetingDoc()
        // Rows are rendered with no event held: RenderValues stops on the hidden helper table once one is (README)
        heldEvent.set(Injection.provideEventRepository(), null)
        val durations = ArrayAdapter<NewMeetingNavUi.FormRow>(activity, android.R.layout.simple_list_item_1)
        @Suppress("UNCHECKED_CAST")
        (doc.durationsList.dataSource.source as List<Map<String, Any>>)
            .forEach { durations.add(NewMeetingNavUi.FormRow(it, doc.durationsList.mustacheTemplates)) }

        var chosen: Pair<Int?, String>? = null
        val dialog = DurationSelectDialog()
        dialog.setDurationsAdapter(durations)
        dialog.setDurationSelectDialogListener(object : DurationSelectDialog.DurationSelectDialogListener {
            override fun onDurationSelected(duration: Int?, durationText: String) { chosen = duration to durationText }
        })
        dialog.show(activity.supportFragmentManager, "duration_picker")
        Screen.settle(300)
        val list = (dialog.dialog as AlertDialog).listView
        assertEquals(4, list.adapter.count)
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        Screen.settle(300)

        // The row's title key goes back with its duration; the form translates it for its field
        assertEquals(30 to "meetings.durations.30", chosen)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theDurationDialogOpenWhenTheScreenIsRecreatedCloses() {
        val screen = Robolectric.buildActivity(ThemedActivity::class.java).setup()
        DurationSelectDialog().apply { setDurationsAdapter(ArrayAdapter(screen.get(), android.R.layout.simple_list_item_1)) }
            .show(screen.get().supportFragmentManager, "duration_picker")
        Screen.settle(300)
        screen.recreate()
        Screen.settle(300)
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("duration_picker"))
    }
}
