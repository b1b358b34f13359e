package com.prirero.android

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.Screen

/**
 * The ways in from the first screen, followed by touch on a phone of 360 by 740 dp: each control the walk uses
 * must be shown with a size, lie whole on the screen, and do its job when touched at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {
    @get:Rule
    val backend = Backend()

    private lateinit var activity: PrireRoActivity

    @Test
    fun `each way in from the landing page is reached by touch on a 360 by 740 dp phone`() {
        activity = Screen.launch() as PrireRoActivity
        tap("Privacy policy")
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("guide.pdf"))
        tap("Open-source licences")
        tap("AndroidX 1.7.0")
        control("AndroidX")
        // Robolectric's web view keeps a frame of 0 px; its measure tells the room the dialog gives the licence's text
        val licence = window().findViewById<View>(R.id.policyWebView)!!
        assertTrue("the licence's text has no room", licence.isShown && licence.measuredWidth > 0 && licence.measuredHeight > 0)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        val pages = listOf("Welcome to Demo Summit", "Sign in with your email", "Sign in to your account", "Sign in with your company")
        tap("Get started")
        assertEquals(R.id.fragment_activation_list, destination())
        pages.forEach { control(it) }

        tap("Sign in with your company")
        tap("Continue")
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.contains("sso/authorize"))
        back()
        tap("Sign in to your account")
        tap("Sign in with your password")
        assertEquals(R.id.fragment_account_login, destination())
        back(); back()
        tap("Sign in with your email")
        type(R.id.emailTextInput, "ada@demo.example")
        tap("Continue")
        assertEquals(R.id.fragment_email_success, destination())
        listOf("Open email app", "Send the PIN again").forEach { control(it) }
        back(); back()
        tap("Welcome to Demo Summit")
        type(R.id.emailTextInput, "ada@demo.example")
        type(R.id.passwordTextInput, "WRONG123")
        tap("Continue")
        assertTrue(texts().toString(), texts().any { it.endsWith(" 1150).") })
        tap("OK")
        assertEquals(R.id.fragment_landing, destination())
    }

    private fun destination() = activity.navController?.currentDestination?.id

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.settle(1000)
    }

    /** The window on top: the last dialog shown, else the activity's. */
    private fun window(): View = Screen.windows(activity).last()

    private fun texts() = Screen.texts(activity)

    /** The shown view with this text, checked to have a size and to lie whole on the screen. */
    private fun control(text: String): View {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.toString().equals(text, ignoreCase = true)) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window())
        return checked(found.firstOrNull() ?: error("'$text' is not shown on ${texts()}"), text)
    }

    private fun checked(view: View, name: String): View {
        assertTrue("$name is 0 px: ${view.width}x${view.height}", view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val screen = Rect(0, 0, activity.window.decorView.width, activity.window.decorView.height)
        assertTrue("$name lies off the screen at ${at.toList()}", screen.contains(Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)))
        return view
    }

    /** A touch at the control's centre, sent to its window as a finger would. */
    private fun tap(text: String) = touch(control(text))

    private fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
        }
        Screen.settle(1000)
    }

    private fun type(field: Int, text: String) {
        val edit = activity.findViewById<TextInputLayout>(field)!!.editText as EditText
        touch(checked(edit, activity.resources.getResourceEntryName(field)))
        edit.setText(text)
        Screen.settle(300)
    }
}
