/*
 * Tests the app's simple dialogs through a helper that runs pending fragment transactions, clicks
 * a button and idles the main looper. The yes/no dialog keeps its earlier listeners when shown
 * again with nulls, and it is gone after the activity is re-created. The error dialog's message
 * ends with its numeric code, and its positive button runs the callback.
 */
package com.prirero.android.dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.prirero.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SimpleDialogTest {
    /**
     * The activity is built as a field, so each test instance gets a fresh themed activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun click(dialog: SimpleDialog, button: Int) {
        // Running pending transactions first makes sure the dialog has been created; idling
        // afterwards runs whatever the click posted.
        activity.supportFragmentManager.executePendingTransactions()
        (dialog.dialog as AlertDialog).getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** "No" sits in the neutral slot; a listener passed as null keeps the one given before. */
    @Test
    fun yesNoDialogAnswersNoFromTheNeutralButton() {
        val answers = mutableListOf<String>()
        val dialog = YesNoDialog()
        dialog.showSelf(activity.supportFragmentManager, "Delete?", "", { _, _ -> answers += "yes" }, { _, _ -> answers += "no" })
        click(dialog, DialogInterface.BUTTON_NEUTRAL)
        // The same instance is shown again with null listeners, so the positive click below still
        // records "yes", giving the order "no", "yes".
        dialog.showSelf(activity.supportFragmentManager, "Delete?", "", null, null)
        click(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("no", "yes"), answers)
    }

    /** Its listeners are the showing screen's and are gone after re-creation, so the dialog closes then. */
    @Test
    fun yesNoDialogClosesWhenTheActivityIsRecreated() {
        // ThemedActivity is used so that the re-created activity is themed as well.
        val screen = Robolectric.buildActivity(ThemedActivity::class.java).setup()
        YesNoDialog().showSelf(screen.get().supportFragmentManager, "Delete?", "", { _, _ -> })
        screen.get().supportFragmentManager.executePendingTransactions()
        screen.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Any>(), screen.get().supportFragmentManager.fragments)
    }

    @Test
    fun shownErrorNamesItsCode() {
        var called = false
        app.ErrorReporter.showError(activity.supportFragmentManager, 1150, "activation.invalid_code") { called = true }
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.single() as ErrorDialog
        // Passing the message as the failure text shows the full message whenever the check fails.
        assertTrue(dialog.getMessage(), dialog.getMessage()!!.endsWith(" 1150)."))
        click(dialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(called)
    }
}

/**
 * Sets AppTheme before super.onCreate on every creation, including re-creation, so that views are
 * always inflated with the theme.
 */
class ThemedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}
