/*
 * Drives the app lock's screens inside a launched PrireRoActivity: unlocking with a stored PIN,
 * closing the change-code dialog, and setting a new code. Each test points DsUrlOverride at a
 * local stub server and resets it in finally. withTheCodeSet also writes the PIN 4826 through
 * AppLockStorage before the launch and loads the lock properties after it. Error texts are
 * compared as raw i18n keys. After a correct code, the main looper is advanced three seconds so
 * that delayed work can run.
 */
package com.prirero.android.lock

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import com.prirero.android.lock.app.edit.EditLockDialog
import com.prirero.android.lock.app.set.SetLockFragment
import com.prirero.android.lock.app.show.ShowLockFragment
import android.view.inputmethod.EditorInfo
import core.AppLockManager
import core.AppLockSettings
import java.time.Duration
import o.AppLockStorage
import o.DsUrlOverride
import o.UnlockRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testing.Screen

/**
 * The app lock: with a code set, the app lock's screen refuses a wrong PIN and opens on the
 * set one. The lock's properties are read first, as the lock's start does; the screen is shown
 * directly, since AppLockManager's show command first reads a flag under a hidden key.
 */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    /** Runs [block] on the started app, with the backend stand-in serving and the lock's code 4826 stored and its properties read. */
    private fun withTheCodeSet(block: (PrireRoActivity) -> Unit) {
        val server = StubServer.start(0)
        try {
            DsUrlOverride.update(server.baseUrl())
            // Saved before launch, so the app starts with a code already stored. The empty
            // callback ignores the completion.
            AppLockStorage().saveUserData(UnlockRequest("4826", false)) { }
            val activity = Screen.launch() as PrireRoActivity
            // Properties are loaded after launch and before the block shows any lock screen.
            AppLockStorage().loadLockProperties { }
            block(activity)
        } finally {
            DsUrlOverride.update("")
            server.stop()
        }
    }

    @Test
    fun theLockScreenRefusesAWrongPinAndOpensOnTheSetOne() {
        withTheCodeSet { activity ->
            AppLockSettings.instance.isUnlocked = false
            Screen.settle(500)
            // Shown right after isUnlocked was set to false, so the screen starts from a locked
            // state.
            ShowLockFragment.newInstance().show(activity.supportFragmentManager, "app_lock_fragment")
            Screen.settle(1000)
            val lock = activity.supportFragmentManager.findFragmentByTag("app_lock_fragment")!!.requireView()
            val pin = lock.requireViewById<EditText>(R.id.password)

            pin.setText("0000")
            // Clicking the dial background submits the PIN that was entered.
            lock.requireViewById<View>(R.id.dialBackground).performClick()
            // The error is expected to be the untranslated key, and the lock stays closed.
            assertEquals("app_lock.error.password_wrong", lock.requireViewById<TextInputLayout>(R.id.passwordTextInputLayout).error)
            assertFalse(AppLockSettings.instance.isUnlocked)

            pin.setText("4826")
            lock.requireViewById<View>(R.id.dialBackground).performClick()
            // Three seconds of looper time lets the delayed unlock and dismiss work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue(AppLockSettings.instance.isUnlocked)
            // Once unlocked, the fragment is removed from its tag.
            assertNull(activity.supportFragmentManager.findFragmentByTag("app_lock_fragment"))
        }
    }

    @Test
    fun theChangeCodeDialogRestoredWithoutItsListenerCloses() {
        withTheCodeSet { activity ->
            Screen.settle(500)
            // As the fragment manager makes it again after a rotation: its dismiss listener is not kept.
            val dialog = EditLockDialog.newInstance()
            dialog.show(activity.supportFragmentManager, "app_lock_settings")
            Screen.settle(1000)
            // Dismissing must remove the dialog from its tag even though no dismiss listener was
            // set.
            dialog.dismiss()
            Screen.settle(500)
            assertNull(activity.supportFragmentManager.findFragmentByTag("app_lock_settings"))
        }
    }

    @Test
    fun theSetCodeScreenRefusesDifferentCodesAndLetsAWaitingAlertShowOnceSaved() {
        val server = StubServer.start(0)
        try {
            DsUrlOverride.update(server.baseUrl())
            val activity = Screen.launch() as PrireRoActivity
            var alertShown = false
            // The listener marks an alert waiting on the lock, and it must fire only after a code
            // is saved.
            AppLockManager.getInstance().setListener { alertShown = true }
            SetLockFragment.newInstance().show(activity.supportFragmentManager, "app_lock_fragment")
            Screen.settle(1000)
            val screen = activity.supportFragmentManager.findFragmentByTag("app_lock_fragment")!!.requireView()
            val confirm = screen.requireViewById<EditText>(R.id.password_confirm)

            screen.requireViewById<EditText>(R.id.password).setText("2580")
            confirm.setText("2508")
            // IME_ACTION_DONE on the confirm field submits the form, as the keyboard's done key
            // would.
            confirm.onEditorAction(EditorInfo.IME_ACTION_DONE)
            Screen.settle(500)
            assertEquals("app_lock.error.password_different", screen.requireViewById<TextInputLayout>(R.id.passwordConfirmTextInputLayout).error)
            // While 2580 and 2508 differ, nothing is stored.
            assertNull(AppLockStorage().userData)

            confirm.setText("2580")
            confirm.onEditorAction(EditorInfo.IME_ACTION_DONE)
            Screen.settle(500)
            // Looper time is advanced so that the save and the waiting listener can complete.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // Once the confirm matches, 2580 is stored and the listener has fired.
            assertEquals("2580", AppLockStorage().userData!!.lockPassword)
            assertTrue(alertShown)
        } finally {
            DsUrlOverride.update("")
            server.stop()
        }
    }
}
