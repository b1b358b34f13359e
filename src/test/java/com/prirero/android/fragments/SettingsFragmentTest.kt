/*
 * Drives the settings screen in Robolectric and checks that the lock-code dialog changes the event
 * lock's code only when the old code is right. An event carrying a localized error text and a
 * saved lock code are put in place first. The settings fragment is then reached through the two
 * nested navigation hosts, and the lock-code preference's dialog is filled twice. The first
 * attempt uses a wrong old code and must leave the saved code alone, and the second must replace
 * it.
 */
package com.prirero.android.fragments

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.Injection
import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.lock.event.edit.EditLockCodePreference
import o.LockManager
import o.ModalBottomSheetValue
import o.UnlockRequest
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.Screen

/**
 * Job 34: the settings screen, opened by the openappsettings function, changes the event lock's
 * code through its dialog; the new code is stored and read back, and a wrong old code changes
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @get:Rule
    val backend = Backend()

    @After
    fun forgetTheEvent() {
        // The repository from Injection is shared across tests, so its public event field is set
        // to null by reflection to keep this event out of the next test.
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
    }

    @Test
    fun theEventLockCodeChangedInTheSettingsIsStoredAndReadBack() {
        val activity = Screen.launch() as PrireRoActivity
        // Set before the settings open, because the i18n entry is the text the refused change must
        // show.
        Injection.provideEventRepository().currentEvent = PrireRoEvent(eid = "demo-event", pid = "p-ada", 
            i18n = mapOf("event_lock.error.old_password_wrong" to "The old code is wrong"))
        // The code that the dialog's old-code field is checked against.
        LockManager.saveSavedPost(UnlockRequest("4826"))
        // Two levels of primary navigation fragment: the activity's host, then the host nested
        // inside the fragment it shows.
        val shown = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        ModalBottomSheetValue.parse("prirero://openappsettings").toFunction().execute(shown)
        Screen.settle(500)
        val settings = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as SettingsFragment
        val preference = settings.findPreference<EditLockCodePreference>("event_lock_code")!!

        // Opens the preference's dialog and types the old code and the same new code into both new
        // fields, so only the old code can make a change fail. It then presses the positive button
        // and returns the dialog for inspection.
        fun change(old: String, new: String): AlertDialog {
            preference.performClick()
            Screen.settle(300)
            val dialog = preference.dialog.dialog as AlertDialog
            dialog.findViewById<EditText>(R.id.oldPasswordTextInputEditText)!!.setText(old)
            dialog.findViewById<EditText>(R.id.newPasswordTextInputEditText)!!.setText(new)
            dialog.findViewById<EditText>(R.id.newPasswordConfirmTextInputEditText)!!.setText(new)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            Screen.settle(300)
            return dialog
        }

        // 0000 differs from the saved 4826, so the old-code field shows the event's error text and
        // the stored code stays 4826.
        val refused = change("0000", "1357")
        assertEquals("The old code is wrong", refused.findViewById<TextInputLayout>(R.id.oldPasswordTextInputLayout)!!.error)
        assertEquals("4826", LockManager.getSavedPost()!!.lockPassword)

        // The right old code this time, so the saved code becomes 1357.
        change("4826", "1357")
        assertEquals("1357", LockManager.getSavedPost()!!.lockPassword)
    }
}
