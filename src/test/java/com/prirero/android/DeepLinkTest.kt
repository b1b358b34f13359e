package com.prirero.android

import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import o.LockManager
import o.UnlockRequest
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.Screen
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule
    val backend = Backend()

    @After
    fun forgetTheEvent() {
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
    }

    @Test
    fun `an app lock reset link with no reset asked for says the code expired over the start screen`() {
        val activity = Screen.launch("prirero://resetAppLock?token=123456") as PrireRoActivity
        assertEquals("app_lock.forgot_password.code_expired", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragment_landing, activity.navController?.currentDestination?.id)
    }

    @Test
    fun `an event lock reset link leaves the event's code in place and the app opens as usual`() {
        Injection.provideEventRepository().currentEvent = PrireRoEvent(eid = "demo-event", pid = "p-ada")
        LockManager.saveSavedPost(UnlockRequest("4826"))
        val activity = Screen.launch("prirero://resetLock") as PrireRoActivity
        assertEquals("4826", LockManager.getSavedPost()!!.lockPassword)
        assertEquals(R.id.fragment_landing, activity.navController?.currentDestination?.id)
    }
}
