/*
 * Runs the app against its own stub server, whose data is a temporary copy with universal_app_mode
 * switched on, and checks the branding page. An unknown code shows an error toast and the page
 * stays. A known code becomes the default source and leads to the activation list. The server's
 * address reaches the app through DsUrlOverride as soon as the field initialises. tearDown resets
 * the override, stops the server and deletes the copy.
 */
package com.prirero.android.activation

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import java.io.File
import java.nio.file.Files
import o.AppDeps
import o.DsUrlOverride
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testing.Screen

/** The universal login, offered on the landing page when the login configuration says so: a branding code is checked with the server, applied, and the brand's login pages follow. */
@RunWith(RobolectricTestRunner::class)
class UniversalLoginBrandingTest {
    /**
     * The stub data is copied for each test instance, so the edit never touches the shared files.
     * The data path comes from the stubserver.data property and falls back to stubs/server/data.
     */
    private val data = Files.createTempDirectory("login-conf").also { dir ->
        File(System.getProperty("stubserver.data", "stubs/server/data")).copyRecursively(dir.toFile())
        val conf = dir.resolve("login-conf.json").toFile()
        // This is a plain text replace: if the file writes the flag with other spacing, nothing
        // changes and the universal login is not offered.
        conf.writeText(conf.readText().replace("\"universal_app_mode\": false", "\"universal_app_mode\": true"))
    }
    private val server = StubServer.start(0, data).also { DsUrlOverride.update(it.baseUrl()) }

    @After
    fun tearDown() {
        DsUrlOverride.update("")
        server.stop()
        data.toFile().deleteRecursively()
    }

    private fun shown(activity: PrireRoActivity, text: String): TextView {
        val views = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            views += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        // last throws if no shown TextView has exactly this text. The cast holds because the match
        // already checks the type.
        return views.last { it is TextView && it.text.toString() == text } as TextView
    }

    @Test
    fun `an unknown code is refused and stays, a known one is applied and the login pages open`() {
        val activity = Screen.launch() as PrireRoActivity
        Screen.settle(500)
        // The button's shown text is its label key, so the test finds it by that key.
        shown(activity, "rebranding.rebranding_labels.rebrand_button").performClick()
        Screen.settle(500)
        assertEquals(R.id.fragment_universal_login, activity.navController?.currentDestination?.id)
        val input = activity.requireViewById<TextInputLayout>(R.id.brandingTextInput).editText as EditText
        val button = shown(activity, "Continue")
        // Continue starts disabled before any code is typed.
        assertEquals(false, button.isEnabled)

        input.setText("nobrand")
        button.performClick()
        Screen.settle(1000)
        // A refusal shows a toast whose text is the error's key, and navigation does not move.
        assertEquals("rebranding.brand_error_text", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragment_universal_login, activity.navController?.currentDestination?.id)

        input.setText("demo")
        button.performClick()
        Screen.settle(2000)
        // The applied brand code becomes the default source's value.
        assertEquals("demo", AppDeps.defaultSource().value)
        assertEquals(R.id.fragment_activation_list, activity.navController?.currentDestination?.id)
    }
}
