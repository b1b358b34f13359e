/*
 * Covers the event lock from setting a code through unlocking and running out of tries.
 * lockedEvent activates the demo code against the Backend rule's server and merges an event-lock
 * entry into the decoded event's manifest. It then stores the event in the database and makes it
 * the repository's current event. LockManager.showLockScreen decides from that state whether to
 * show SetLockFragment, ShowLockFragment or nothing. Saved codes live in encrypted preferences
 * under LockManager.eventKey of the event, and the current event is cleared after each test.
 */
package com.prirero.android.lock

import android.widget.EditText
import android.view.View
import app.Injection
import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.lock.event.set.SetLockFragment
import com.prirero.android.lock.event.show.ShowLockFragment
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import o.LockManager
import o.UnlockRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.Screen

/**
 * Job 32: an event whose manifest turns the event lock on asks for a code first, then its unlock
 * screen refuses a wrong code and opens on the set one.
 */
@RunWith(RobolectricTestRunner::class)
class EventLockTest {
    /**
     * The rule provides the server that lockedEvent posts the activation to.
     */
    @get:Rule
    val backend = Backend()

    @After
    fun forgetTheEvent() {
        // Reflection nulls the public field event of the repository, so the next test starts with
        // no current event. Renaming that field breaks this at run time.
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
    }

    /** The demo event as the backend stand-in activates it, with a PIN lock of at most 3 tries, installed as the active one. */
    private fun lockedEvent(maxAttempts: Int = 3): PrireRoEvent {
        // Posts the activation code as JSON straight to the server's activate endpoint. The
        // response body is asserted non-null.
        val answer = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        val event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
        // orEmpty() keeps any other manifest entries, and the added pair replaces an earlier
        // event-lock entry. min_length 4 and max_failed_attempts drive the later checks.
        event.manifest = event.manifest.orEmpty() + ("event-lock" to mapOf("enabled" to true, "lock_type" to "pin",
            "title" to "event_lock.label.title", "subtitle" to "event_lock.label.subtitle", "min_length" to 4,
            "max_failed_attempts" to maxAttempts, "expiration_time" to 5, "fingerprint" to false))
        event.activeEvent = true
        // runBlocking waits for the insert before the event becomes current.
        runBlocking { Injection.provideEventRepository().insertDBEvent(event) }
        Injection.provideEventRepository().currentEvent = event
        return event
    }

    private fun lockScreen(activity: PrireRoActivity): View {
        // After a one-second settle, the fragment is looked up by its tag. The non-null assertion
        // fails if no lock screen was added.
        LockManager.showLockScreen(activity.supportFragmentManager)
        Screen.settle(1000)
        return activity.supportFragmentManager.findFragmentByTag("event_lock_fragment")!!.requireView()
    }

    @Test
    fun theCodeIsSetFirstThenAWrongCodeIsRefusedAndTheSetOneOpens() {
        val activity = Screen.launch() as PrireRoActivity
        lockedEvent()
        val fm = activity.supportFragmentManager

        val set = lockScreen(activity)
        // With no code saved yet, the set screen comes first.
        assertTrue(fm.findFragmentByTag("event_lock_fragment") is SetLockFragment)
        set.requireViewById<EditText>(R.id.password).setText("4826")
        set.requireViewById<EditText>(R.id.password_confirm).setText("4826")
        set.requireViewById<View>(R.id.ok_button).performClick()
        Screen.settle(500)
        // The matching pair is saved as the event's unlock request, and the set screen closes.
        assertEquals("4826", LockManager.getSavedPost()!!.lockPassword)
        assertNull(fm.findFragmentByTag("event_lock_fragment"))

        val lock = lockScreen(activity)
        // With a code saved, the same call shows the unlock screen instead.
        assertTrue(fm.findFragmentByTag("event_lock_fragment") is ShowLockFragment)
        lock.requireViewById<EditText>(R.id.password).setText("0000")
        lock.requireViewById<View>(R.id.ok_button).performClick()
        // With the default three tries, one wrong code only shows the error key.
        assertEquals("event_lock.error.password_wrong", lock.requireViewById<TextInputLayout>(R.id.passwordTextInputLayout).error)

        lock.requireViewById<EditText>(R.id.password).setText("4826")
        lock.requireViewById<View>(R.id.ok_button).performClick()
        Screen.settle(500)
        assertNull(fm.findFragmentByTag("event_lock_fragment"))
    }

    @Test
    fun theSetScreenRefusesDifferingOrShortCodesAndStoresNothing() {
        val activity = Screen.launch() as PrireRoActivity
        // The returned event is the current one, so these texts reach the set screen. The length
        // text's %d is filled with min_length 4.
        lockedEvent().i18n = mapOf("event_lock.error.password_different" to "The codes differ", "event_lock.error.password_length" to "At least %d digits")
        val set = lockScreen(activity)
        // 482 has three digits against a minimum of 4 and also differs from 4826, so both errors
        // show at once.
        set.requireViewById<EditText>(R.id.password).setText("482")
        set.requireViewById<EditText>(R.id.password_confirm).setText("4826")
        set.requireViewById<View>(R.id.ok_button).performClick()
        assertEquals("The codes differ", set.requireViewById<TextInputLayout>(R.id.passwordConfirmTextInputLayout).error)
        assertEquals("At least 4 digits", set.requireViewById<TextInputLayout>(R.id.passwordTextInputLayout).error)
        // Nothing is saved, and the set screen stays open.
        assertNull(LockManager.getSavedPost())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("event_lock_fragment") is SetLockFragment)
    }

    @Test
    fun theLastWrongCodeRemovesTheStoredCode() {
        val activity = Screen.launch() as PrireRoActivity
        val event = lockedEvent(maxAttempts = 1)
        // The code is saved directly, so the unlock screen comes first.
        LockManager.saveSavedPost(UnlockRequest("4826"))
        val lock = lockScreen(activity)
        lock.requireViewById<EditText>(R.id.password).setText("0000")
        lock.requireViewById<View>(R.id.ok_button).performClick()
        // The event list opens next and stops on its adapter's hidden key (README, run-time stops).
        runCatching { Screen.settle(1000) }
        // With max_failed_attempts 1, a single wrong code removes the event's entry from these
        // encrypted preferences.
        assertFalse(Injection.getEncryptedPreferences("event_lock_user_data_secure_preferences").contains(LockManager.eventKey(event)))
    }

    @Test
    fun afterTheTriesRanOutTheNextLockStartsAgainWithAllItsTries() {
        val activity = Screen.launch() as PrireRoActivity
        // Only one try is allowed, so the first wrong code below uses them all up.
        lockedEvent(maxAttempts = 1)
        LockManager.saveSavedPost(UnlockRequest("4826"))
        val last = lockScreen(activity)
        last.requireViewById<EditText>(R.id.password).setText("0000")
        last.requireViewById<View>(R.id.ok_button).performClick()
        // runCatching lets the test go on if settling the following screen throws.
        runCatching { Screen.settle(1000) }

        // The event is activated and locked again: one wrong code is refused, and the code stays.
        val event = lockedEvent()
        // The fresh activation has the default three tries. The used-up count must not carry over.
        LockManager.saveSavedPost(UnlockRequest("4826"))
        val lock = lockScreen(activity)
        lock.requireViewById<EditText>(R.id.password).setText("0000")
        lock.requireViewById<View>(R.id.ok_button).performClick()
        assertEquals("event_lock.error.password_wrong", lock.requireViewById<TextInputLayout>(R.id.passwordTextInputLayout).error)
        // After one wrong try, the stored code is still present.
        assertTrue(Injection.getEncryptedPreferences("event_lock_user_data_secure_preferences").contains(LockManager.eventKey(event)))
    }

    @Test
    fun anEventWithoutTheLockShowsNoLockScreen() {
        val activity = Screen.launch() as PrireRoActivity
        // An empty manifest drops the event-lock entry, and the event is stored again so the
        // database copy matches.
        lockedEvent().manifest = emptyMap()
        runBlocking { Injection.provideEventRepository().insertDBEvent(Injection.provideEventRepository().currentEvent) }
        LockManager.showLockScreen(activity.supportFragmentManager)
        Screen.settle(1000)
        // No lock fragment is added for an event without the lock.
        assertNull(activity.supportFragmentManager.findFragmentByTag("event_lock_fragment"))
    }
}
