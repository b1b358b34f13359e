/*
 * Drives the event list's view model and its remove dialog over events written straight into the
 * app database. Each test launches a screen, stores events through install(), then builds a model
 * whose LiveData are observed, so their values get computed. The tests then check the rows' time
 * status, the actions that selecting an event yields, or that the dialog's OK leaves the database
 * empty, including after the activity is re-created. The before/after hook clears the repository's
 * current event through reflection, so no test inherits another's session.
 */
package com.prirero.android.eventlist

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import app.Injection
import com.prirero.android.R
import com.prirero.android.dialogs.RemoveInstalledEventDialog
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.EventListViewModel.EventTimeStatus
import com.prirero.android.eventlist.data.EventListActionType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.Screen

/**
 * The event list's view model and remove dialog over the installed events (the list's own adapter
 * stops at a hidden preference key, README).
 */
@RunWith(RobolectricTestRunner::class)
class EventListTest {
    /**
     * Each installed event's nodeUrl points at this backend's server.
     */
    @get:Rule
    val backend = Backend()

    /** The app's session keeps the last activated event from test to test: these start and end without one. */
    @Before
    @After
    fun noCurrentEvent() = app.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)

    /**
     * Only pid varies between calls, which gives a distinct appEIDPID ("ev1_p1", "ev1_p2") and
     * activation code per event; eventDescription carries the title and dates the list reads. The
     * insert finishes under runBlocking before install returns, so a model built afterwards sees
     * it.
     */
    private fun install(pid: String, title: String, start: String, end: String, active: Boolean = false) = PrireRoEvent(
        "ev1", pid, "ev1_$pid", "CODE-$pid", "key", "", activeEvent = active, nodeUrl = backend.server.baseUrl(),
        stage = "production", eventDescription = mapOf("title" to title, "startDate" to start, "endDate" to end),
        mixPanelPID = "", activationUUID = "", privateKey = "", parentEvent = "", categoryId = "", analyticsEndpoint = "",
        offlineBannerUrl = "", timeZoneName = "UTC", anonymizedPid = "", whiteLabelDomain = ""
    ).also { runBlocking { Injection.prireRoDB.dao().insertDBEvent(it) } }

    /**
     * LiveData computes only for active observers, so the empty observeForever bodies keep both
     * values updating; settle(500) gives the asynchronous load time to finish before the
     * assertions.
     */
    private fun model() = EventListViewModel().apply {
        eventsData.observeForever { }
        currentEvent.observeForever { }
        Screen.settle(500)
    }

    @Test
    fun `the installed events are listed by time, the current one is returned to and another is switched to`() {
        Screen.launch()
        val summit = install("p1", "Demo Summit", "2020-01-01", "2099-12-31", active = true)
        val past = install("p2", "Old Expo", "2001-05-01", "2001-05-03")
        val model = model()
        // The pairs are sorted by title, so the check does not depend on the model's row order:
        // 2020-01-01 to 2099-12-31 spans the present and is CURRENT, while an event that ended
        // 2001-05-03 is PAST.
        assertEquals(
            listOf("Demo Summit" to EventTimeStatus.CURRENT, "Old Expo" to EventTimeStatus.PAST),
            model.eventsData.value!!.rows.map { it.title to it.timeStatus() }.sortedBy { it.first }
        )
        // Selecting the event that is already active yields POP_FRAGMENT; selecting another one
        // yields SWITCH_EVENT with that event as the payload.
        model.selectEvent(summit)
        assertEquals(EventListActionType.POP_FRAGMENT, model.actions.value!!.type)
        model.selectEvent(past)
        assertEquals(EventListActionType.SWITCH_EVENT to past, model.actions.value!!.let { it.type to it.payload })
    }

    @Test
    fun `the remove dialog's OK removes the event, and with the last one gone the list has nothing to show`() {
        val activity = Screen.launch() as AppCompatActivity
        val summit = install("p1", "Demo Summit", "2020-01-01", "2099-12-31", active = true)
        val model = model()
        // The show is a fragment transaction, so the settle is needed before ShadowDialog can see
        // the dialog.
        RemoveInstalledEventDialog(model, summit).show(activity.supportFragmentManager, "remove_installed_event_dialog")
        Screen.settle(300)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle(1000)
        assertEquals(emptyList<PrireRoEvent>(), runBlocking { Injection.prireRoDB.dao().getEvents() })
        // With no events left, eventsData holds null rather than an empty row list.
        assertNull(model.eventsData.value)
    }

    @Test
    fun `the remove dialog the system re-creates with its screen still removes its event on OK`() {
        // The activity is built through its controller so that recreate() can be called; the
        // AppCompat theme is set before setup because an appcompat AlertDialog needs it.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        val summit = install("p1", "Demo Summit", "2020-01-01", "2099-12-31", active = true)
        RemoveInstalledEventDialog(model(), summit).show(screen.get().supportFragmentManager, "remove_installed_event_dialog")
        Screen.settle(300)
        // Re-creating the activity destroys the dialog fragment, and the fragment manager rebuilds
        // it; the OK below therefore clicks the rebuilt instance, which must still remove its
        // event.
        screen.recreate()
        Screen.settle(300)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle(1000)
        assertEquals(emptyList<PrireRoEvent>(), runBlocking { Injection.prireRoDB.dao().getEvents() })
    }
}
