package com.prirero.android.eventlist

import app.Injection
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.eventlist.data.EventRowInfo
import o.RevokeContract
import o.RevokeInvitationPresenter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.CoroutineStops
import testing.Screen

/** prirero://invite links and invitation rows: the backend validates, installs and revokes invitations. */
@RunWith(RobolectricTestRunner::class)
class InvitationLinkTest {
    @get:Rule
    val backend = Backend()
    @get:Rule
    val stops = CoroutineStops()

    /** The app's session keeps the last activated event from test to test: these start and end without one. */
    @Before
    @After
    fun noCurrentEvent() = app.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)

    private fun accounts() = runBlocking { Injection.prireRoDB.dao().getAccounts().first() }.map { it.id to it.token }

    @Test
    fun `a valid invitation's link stores its account and opens the event list`() {
        val stop = runCatching { Screen.launch("prirero://invite?invitationToken=INV-ADA-2025&email=ada@demo.example") }.exceptionOrNull()
        assertEquals(listOf("ada@demo.example" to "acct-ada"), accounts())
        // The list then stops at its adapter's hidden preference key (README, hidden tables)
        assertTrue(stop!!.stackTrace.any { it.className == EventListFragment::class.java.name && it.methodName == "initAdapter" })
    }

    @Test
    fun `an unknown invitation's link shows the app's error over the landing page and stores nothing`() {
        backend.noLoginConfiguration()
        val activity = Screen.launch("prirero://invite?invitationToken=INV-NOBODY&email=x@demo.example") as PrireRoActivity
        assertEquals(R.id.fragment_landing, activity.navController?.currentDestination?.id)
        // The dialog's texts are the login configuration's, which the link loads first
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(listOf("Error", "Something went wrong. Please try again. (1702)", "OK")))
        assertEquals(emptyList<Pair<String?, String?>>(), accounts())
    }

    @Test
    fun `the invited account's invitation is offered as a row of the list, whose code installs its event`() {
        runCatching { Screen.launch("prirero://invite?invitationToken=INV-ADA-2025&email=ada@demo.example") }
        val model = EventListViewModel().apply { eventsData.observeForever { } }
        Screen.settle(1500)
        val row = model.eventsData.value!!.rows.single()
        assertEquals(EventRowInfo.Type.INVITATION to "Demo Summit 2025", row.type to row.title)
        // The row's tap hands its code to the sync (EventListFragment.installInvitation), as an activation link does
        // The activation's steps after the event is stored stop at the on-load app scripts' hidden lookup (README)
        stops.expect("executeOnLoadAppScripts")
        runCatching { Screen.launch("prirero://act?" + row.invitation!!.actcode) }
        val event = runBlocking { Injection.prireRoDB.dao().getActiveEvent() }!!
        assertEquals("p-ada" to true, event.pid to event.isInvitation)
    }

    @Test
    fun `a revoked invitation's link is refused with the app's error`() {
        val activity = Screen.launch() as PrireRoActivity
        val invitation = DBAccount("grace@demo.example", DBAccount.Type.Email, null, null, emptyMap(), false, null, null, 0, null, "INV-GRACE-2025")
        var revoked = false
        RevokeInvitationPresenter(activity).revoke(invitation, object : RevokeContract.View {
            override fun onRevokeSuccess() { revoked = true }
            override fun onRevokeError(errorCode: Int?) {}
        })
        Screen.settle(1000)
        assertTrue(revoked)
        val again = Screen.launch("prirero://invite?invitationToken=INV-GRACE-2025&email=grace@demo.example") as PrireRoActivity
        assertTrue(Screen.texts(again).toString(), "Something went wrong. Please try again. (1159)" in Screen.texts(again))
    }
}
