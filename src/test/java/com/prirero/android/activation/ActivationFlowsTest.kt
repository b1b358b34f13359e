/*
 * Drives the login configuration's activation pages through the running activity, then asserts the
 * navigation destination, the texts shown, the stub server's mails and the accounts or active
 * event in the database. Tests tap views by their text or id and type into TextInputLayouts. Most
 * tests begin with open, which launches the app and takes two taps. The helpers see only shown
 * views, dialogs included, so hidden views are never matched. Some steps end in an expected
 * exception after the data they check is stored, so they run inside runCatching or after
 * stops.expect.
 */
package com.prirero.android.activation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import app.Injection
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import com.prirero.android.eventlist.EventListFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Screen
import testing.Backend
import testing.CoroutineStops

/** The activation pages of the login configuration, from the landing page on, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class ActivationFlowsTest {
    /**
     * Both fields are JUnit rules, so each wraps every test in this class.
     */
    @get:Rule
    val backend = Backend()
    @get:Rule
    val stops = CoroutineStops()
    private val server get() = backend.server

    /**
     * Collects views depth first, parent before children, from the activity's window and then from
     * each showing dialog, so dialog views come last. A view that is not shown is skipped together
     * with its whole subtree.
     */
    private fun views(activity: Activity): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }).forEach { walk(it) }
        return out
    }

    private fun tap(activity: Activity, text: String) {
        // last picks the final match in the walk's order, so a showing dialog's view wins over an
        // activity view with the same text. It throws NoSuchElementException when no shown
        // TextView has exactly this text.
        views(activity).last { it is TextView && it.text.toString() == text }.performClick()
        Screen.settle(2000)
    }

    private fun type(activity: Activity, id: Int, text: String) {
        // Matches the TextInputLayout with the id and sets the text on its EditText directly,
        // without clicks or key events. first throws if no shown layout has the id, and !! throws
        // if the layout has no EditText.
        views(activity).first { it.id == id && it is TextInputLayout }.let { (it as TextInputLayout).editText!!.setText(text) }
    }

    /** Landing page, Get started, and the list page's button of the [page]. */
    private fun open(page: String): PrireRoActivity {
        val activity = Screen.launch() as PrireRoActivity
        tap(activity, "Get started")
        tap(activity, page)
        return activity
    }

    /**
     * Null when there is no nav controller or current destination, which makes a comparison with a
     * destination id fail.
     */
    private fun where(activity: PrireRoActivity) = activity.navController?.currentDestination?.id

    private fun press(activity: Activity, id: Int) {
        // Unlike tap, this takes the first shown view with the id, so the activity's own view wins
        // over a dialog's view with the same id.
        views(activity).first { it.id == id }.performClick()
        Screen.settle(2000)
    }

    @Test
    fun `the code page sends a code the backend refuses to the sync, which shows the app's invalid-code error`() {
        val activity = open("Welcome to Demo Summit")
        // The code page reuses the sign-in inputs: the email goes in the email field and the code
        // in the password field.
        assertEquals(R.id.fragment_event_login, where(activity))
        type(activity, R.id.emailTextInput, "ada@demo.example")
        type(activity, R.id.passwordTextInput, "WRONG123")
        tap(activity, "Continue")
        assertEquals(R.id.fragment_sync, where(activity))
        // Only the error's ending, the code in parentheses, is compared.
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).any { it.endsWith(" 1150).") })
    }

    /**
     * Blocks for the first emission of the accounts flow and reduces each account to an
     * id-and-token pair, so tests compare plain lists.
     */
    private fun accounts() = runBlocking { Injection.prireRoDB.dao().getAccounts().first() }.map { it.id to it.token }

    /** The event list opened after a sign-in stops at its adapter's hidden preference key (README, hidden tables). */
    private fun stopsAtEventList(stop: Throwable?) =
        assertTrue("$stop", stop!!.stackTrace.any { it.className == EventListFragment::class.java.name && it.methodName == "initAdapter" })

    @Test
    fun `the code page activates the demo event with a participant's code`() {
        val activity = open("Welcome to Demo Summit")
        type(activity, R.id.emailTextInput, "ada@demo.example")
        type(activity, R.id.passwordTextInput, "PRDEMO01")
        tap(activity, "Continue")
        // The code's event first asks to accept its terms
        views(activity).filterIsInstance<CheckBox>().single().performClick()
        // The activation's steps after the event is stored stop at the on-load app scripts' hidden lookup (README)
        stops.expect("executeOnLoadAppScripts")
        // The event's home then stops at its hidden bar document (README)
        runCatching { press(activity, R.id.ok_button) }
        // The stored active event must carry the code typed above. A missing active event gives
        // null, which fails the comparison.
        assertEquals("PRDEMO01", runBlocking { Injection.prireRoDB.dao().getActiveEvent() }?.actCode)
    }

    @Test
    fun `the email page's mailed PIN stores the account and opens the event list`() {
        val activity = open("Sign in with your email")
        type(activity, R.id.emailTextInput, "ada@demo.example")
        press(activity, R.id.button)
        // The PIN is the first run of six digits in the newest mail the stub server holds for the
        // address. find returns null and !! throws if that mail has no such run.
        val pin = Regex("\\d{6}").find(server.mails("ada@demo.example").last())!!.value
        // No button is pressed: setting the text of the last shown EditText is all the PIN page
        // gets before the settle.
        views(activity).filterIsInstance<EditText>().last().setText(pin)
        // The settle is expected to throw once the event list opens, so its exception is captured
        // and checked for the event list's initAdapter frame.
        stopsAtEventList(runCatching { Screen.settle(2000) }.exceptionOrNull())
        // Exactly one account must be stored, with this id and this token.
        assertEquals(listOf("ada@demo.example" to "acct-ada"), accounts())
    }

    @Test
    fun `the account page signs in with the right password, stores the account and opens the event list`() {
        val activity = open("Sign in to your account")
        press(activity, R.id.loginManually)
        signsIn(activity, "Demo-Pass-1")
    }

    /** The account sign-in page's email, then [password]: the account is stored and the event list opens. */
    private fun signsIn(activity: PrireRoActivity, password: String) {
        type(activity, R.id.emailTextInput, "ada@demo.example")
        press(activity, R.id.button)
        type(activity, R.id.passwordTextInput, password)
        // The same button id now submits the password. This press ends in the event list's stop,
        // hence runCatching.
        stopsAtEventList(runCatching { press(activity, R.id.button) }.exceptionOrNull())
        assertEquals(listOf("ada@demo.example" to "acct-ada"), accounts())
    }

    @Test
    fun `the account page finds the account by its email and answers a wrong password with its own error`() {
        val activity = open("Sign in to your account")
        press(activity, R.id.loginManually)
        type(activity, R.id.emailTextInput, "ada@demo.example")
        press(activity, R.id.button)
        // An email with an existing account leads to the password page, and a wrong password keeps
        // that page open.
        assertEquals(R.id.fragment_account_password, where(activity))
        type(activity, R.id.passwordTextInput, "Wrong-Pass-2")
        press(activity, R.id.button)
        assertEquals(R.id.fragment_account_password, where(activity))
        assertTrue(Screen.texts(activity).toString(), "The password is not right." in Screen.texts(activity))
    }

    @Test
    fun `the password page answers an invitation fetch the backend refuses after the sign-in with its error`() {
        val activity = open("Sign in to your account")
        press(activity, R.id.loginManually)
        type(activity, R.id.emailTextInput, "ada@demo.example")
        press(activity, R.id.button)
        // The page on screen is the primary navigation fragment of the nav host, which is itself
        // the activity's primary navigation fragment. Either !! throws if a level is missing.
        val page = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        // Reads the page's private presenter field by reflection, so renaming that field breaks
        // this test before any assertion.
        val presenter = page.javaClass.getDeclaredField("presenter").apply { isAccessible = true }.get(page)
        // signInCoroutine gets a token the backend does not know and the page's presenter, and the
        // page must then show the wrong-password text.
        runBlocking { o.signInCoroutine("no-such-token", presenter as shared.ActivationPasswordPresenterImpl) }
        assertTrue(Screen.texts(activity).toString(), "The password is not right." in Screen.texts(activity))
    }

    @Test
    fun `the email page mails a PIN and the PIN page answers a wrong PIN with its invalid-code text`() {
        val activity = open("Sign in with your email")
        type(activity, R.id.emailTextInput, "ada@demo.example")
        press(activity, R.id.button)
        // The email success page is also where the PIN is typed.
        assertEquals(R.id.fragment_email_success, where(activity))
        views(activity).filterIsInstance<EditText>().last().setText("111111")
        Screen.settle(2000)
        assertTrue(Screen.texts(activity).toString(), "This code is not valid." in Screen.texts(activity))
    }

    @Test
    fun `the email page shows the app's unknown-email error for an address the backend does not know`() {
        val activity = open("Sign in with your email")
        type(activity, R.id.emailTextInput, "nobody@demo.example")
        press(activity, R.id.button)
        // A refused email keeps the email page, and the error text ends with its code in
        // parentheses.
        assertEquals(R.id.fragment_email_login, where(activity))
        assertTrue(Screen.texts(activity).toString(), "This email address is not registered. (1707)" in Screen.texts(activity))
    }

    @Test
    fun `the password step's forgotten-password link mails a reset link to the account's email`() {
        val activity = open("Sign in to your account")
        press(activity, R.id.loginManually)
        type(activity, R.id.emailTextInput, "ada@demo.example")
        press(activity, R.id.button)
        // The forgotten-password link opens the recover page. Its button mails the reset link for
        // the email already entered and moves on to the success page.
        press(activity, R.id.forgotPasswordTextView)
        assertEquals(R.id.fragment_password_recover, where(activity))
        press(activity, R.id.button)
        assertEquals(R.id.fragment_email_success, where(activity))
        // Passes if any mail for the address contains the reset token parameter.
        assertTrue(server.mails("ada@demo.example").toString(), server.mails("ada@demo.example").any { "password-reset?resetPasswordToken=" in it })
    }

    @Test
    fun `the account page creates an account for an unknown email once both passwords match`() {
        val activity = open("Sign in to your account")
        press(activity, R.id.loginManually)
        type(activity, R.id.emailTextInput, "new@demo.example")
        press(activity, R.id.button)
        // An email with no account leads to the create page instead of the password page.
        assertEquals(R.id.fragment_account_create, where(activity))
        type(activity, R.id.passwordTextInput, "Fresh-Pass-7")
        type(activity, R.id.passwordConfirmTextInput, "Fresh-Pass-7")
        Screen.settle(1500)
        press(activity, R.id.button)
        assertEquals(R.id.fragment_email_success, where(activity))
        assertTrue(Screen.texts(activity).toString(), "Confirm your email" in Screen.texts(activity))
    }

    /** A reset link opened from the start, as a new process does (no login configuration loaded), with a new password typed in. */
    private fun resetPage(link: String): PrireRoActivity {
        // Called before Screen.launch, so the launch already sees a backend without a login
        // configuration.
        backend.noLoginConfiguration()
        val activity = Screen.launch(link) as PrireRoActivity
        assertEquals(R.id.fragment_password_reset, where(activity))
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(listOf("New password", "Save password")))
        type(activity, R.id.passwordTextInput, "Brand-New-8")
        type(activity, R.id.passwordConfirmTextInput, "Brand-New-8")
        Screen.settle(1500)
        press(activity, R.id.button)
        return activity
    }

    @Test
    fun `a mailed reset link opens the reset page, which saves the new password that then signs in`() {
        val first = open("Sign in to your account")
        press(first, R.id.loginManually)
        type(first, R.id.emailTextInput, "ada@demo.example")
        press(first, R.id.button)
        press(first, R.id.forgotPasswordTextView)
        press(first, R.id.button)
        // The link is the first app-scheme URL in the newest mail, taken up to the first
        // whitespace.
        val link = Regex("prirero://\\S+").find(server.mails("ada@demo.example").last())!!.value
        val activity = resetPage(link)
        // A saved password leads to the account sign-in page, where signsIn then signs in with the
        // new password.
        assertEquals(R.id.fragment_account_login, where(activity))
        signsIn(activity, "Brand-New-8")
    }

    @Test
    fun `a reset link whose token the backend did not hand out keeps the page and shows the app's reset error`() {
        // The stub server never mailed this token. resetPage still types and saves a password, and
        // the page must stay open with the reset error.
        val activity = resetPage("prirero://password-reset?resetPasswordToken=NOPE")
        assertEquals(R.id.fragment_password_reset, where(activity))
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(listOf("Reset failed", "The reset link could not be sent.")))
    }
}
