package com.prirero.android

import o.DsUrlOverride
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testing.Screen

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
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
    fun `an app lock reset link with no reset asked for says the code expired over the start screen`() {
        val activity = Screen.launch("prirero://resetAppLock?token=123456") as PrireRoActivity
        assertEquals("app_lock.forgot_password.code_expired", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragment_landing, activity.navController?.currentDestination?.id)
    }
}
