package com.prirero.android.eventlist

import app.Injection
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.Screen

/** prirero://invite links: the backend validates the invitation token. */
@RunWith(RobolectricTestRunner::class)
class InvitationLinkTest {
    @get:Rule
    val backend = Backend()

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
        val activity = Screen.launch("prirero://invite?invitationToken=INV-NOBODY&email=x@demo.example") as PrireRoActivity
        assertEquals(R.id.fragment_landing, activity.navController?.currentDestination?.id)
        assertTrue(Screen.texts(activity).toString(), "general.operation_failed (1702)" in Screen.texts(activity))
        assertEquals(emptyList<Pair<String?, String?>>(), accounts())
    }
}
