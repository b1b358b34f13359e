package com.prirero.android

import o.DsUrlOverride
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testing.Screen

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        DsUrlOverride.update(server.baseUrl())
    }

    @After
    fun stopServer() {
        DsUrlOverride.update("")
        server.stop()
    }

    @Test
    fun `the first start shows the landing page with the login configuration's choices, legal links and credits`() {
        val activity = Screen.launch() as PrireRoActivity
        assertEquals(R.id.fragment_landing, activity.navController?.currentDestination?.id)
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome", "Get started", "Privacy policy", "Terms of use", "Open-source licences")))
    }

    @Test
    fun `an activation link with a wrong code shows the app's invalid-code error`() {
        val activity = Screen.launch("prirero://act?WRONG123") as PrireRoActivity
        assertEquals(R.id.fragment_sync, activity.navController?.currentDestination?.id)
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).any { it.contains("(1150)") })
    }
}
