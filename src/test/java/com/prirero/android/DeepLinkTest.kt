/*
 * Launches PrireRoActivity with deep links against the Backend rule's stub server and checks
 * toasts, navigation, scans posted and lock data kept. After each test the shared repository's
 * current event is cleared through reflection so the next test starts with none.
 */
package com.prirero.android

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import o.LockManager
import o.UnlockRequest
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // No reset was asked for earlier, so the token counts as expired.
        val activity = Screen.launch("prirero://resetAppLock?token=123456") as PrireRoActivity
        // The toast carries the raw key string.
        assertEquals("app_lock.forgot_password.code_expired", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragment_landing, activity.navController?.currentDestination?.id)
    }

    @Test
    fun `a shortlink of the open event posts its code to the event's scanner script`() {
        // PRDEMO02 is activated directly on the stub to get a real event.
        val answer = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO02"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // activeEvent = true marks the event as the open one.
        val event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java).apply { activeEvent = true }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The activity is started from the package's launch intent and settled before the link
        // arrives.
        val start = Robolectric.buildActivity(PrireRoActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        Screen.settle()
        // The event is stored in the database before it is made current and the repository is
        // marked ready.
        runBlocking { Injection.prireRoDB.dao().insertDBEvent(event) }
        Injection.provideEventRepository().apply { currentEvent = event; isReady.setValue(true) }
        // The shortlink goes to the running activity as a new intent; its eid matches the stored
        // event.
        start.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("prirero://shortlink?eid=${event.eid}&shortlink=BADGE-ADA-1815")))
        Screen.settle()
        // The stub records the posted code once, as the scanner script received it.
        assertEquals(listOf("BADGE-ADA-1815"), backend.server.scans())
    }

    @Test
    fun `an event lock reset link leaves the event's code in place and the app opens as usual`() {
        // A current event is needed for the saved lock to belong to.
        Injection.provideEventRepository().currentEvent = PrireRoEvent(eid = "demo-event", pid = "p-ada")
        LockManager.saveSavedPost(UnlockRequest("4826"))
        val activity = Screen.launch("prirero://resetLock") as PrireRoActivity
        // The saved lock password is still there after the reset link, and the app shows the
        // landing screen.
        assertEquals("4826", LockManager.getSavedPost()!!.lockPassword)
        assertEquals(R.id.fragment_landing, activity.navController?.currentDestination?.id)
    }
}
