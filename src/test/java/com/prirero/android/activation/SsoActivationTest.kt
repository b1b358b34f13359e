package com.prirero.android.activation

import android.widget.TextView
import app.Injection
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.CoroutineStops
import testing.Screen

/** The login configuration's single sign-on page, with stubs/server's sign-in page as the identity provider. */
@RunWith(RobolectricTestRunner::class)
class SsoActivationTest {
    @get:Rule
    val backend = Backend()
    @get:Rule
    val stops = CoroutineStops()

    /** The app's session keeps the last activated event from test to test: these start and end without one. */
    @Before
    @After
    fun noCurrentEvent() = app.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)

    private fun tap(activity: PrireRoActivity, text: String) {
        Screen.settle(500)
        val views = mutableListOf<android.view.View>()
        fun walk(v: android.view.View) {
            if (!v.isShown) return
            views += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        views.last { it is TextView && it.text.toString() == text }.performClick()
        Screen.settle(2000)
    }

    /** What the browser does with the page: the person signs in with [email]; the provider's answer. */
    private fun signIn(page: String, email: String): HttpURLConnection {
        assertTrue(URL(page).readText().contains("name=\"email\""))
        return (URL("$page&email=$email").openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
    }

    @Test
    fun `the sso page opens the provider's sign-in, whose activation link activates the participant's event`() {
        val activity = Screen.launch() as PrireRoActivity
        tap(activity, "Get started")
        tap(activity, "Sign in with your company")
        assertEquals(R.id.fragment_sso, activity.navController?.currentDestination?.id)
        tap(activity, "Continue")
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString()
        assertEquals(backend.server.baseUrl() + "sso/authorize?scheme=prirero", page)

        val answer = signIn(page, "ada@demo.example")
        assertEquals(302, answer.responseCode)
        // The activation's steps after the event is stored stop at the on-load app scripts' hidden lookup (README)
        stops.expect("executeOnLoadAppScripts")
        // The event's home then stops at its hidden bar document (README)
        runCatching { Screen.launch(answer.getHeaderField("Location")) }
        assertEquals("PRDEMO01", runBlocking { Injection.prireRoDB.dao().getActiveEvent() }?.actCode)
    }
}
