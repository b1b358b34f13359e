/*
 * Shows the diagnostic sign-in dialog on a themed activity, types a code and presses the positive
 * button. It then checks that the match callback did not run and that the dialog is gone. It also
 * checks that the dialog cannot be cancelled, and finds the code field by walking the dialog's
 * views.
 */
package com.prirero.android.ui.elements

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.prirero.android.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DiagnosticSignInDialogTest {

    /** The access-code list holds placeholders only, so a typed code is refused and the dialog closes. */
    @Test
    fun typedCodeIsRefused() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var matched = false
        // The callback only sets matched, so matched still being false after the click shows that
        // the code was not accepted.
        val fragment = DiagnosticSignInDialogFragment.newInstance { matched = true }
        fragment.show(activity.supportFragmentManager, "diagnostic_sign_in_dialog")
        // Runs the pending transaction so that the dialog exists before it is read.
        activity.supportFragmentManager.executePendingTransactions()

        val dialog = fragment.dialog as AlertDialog
        assertFalse(fragment.isCancelable)
        findEditText(dialog).setText("1234")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the click's dismissal run before the dialog is checked.
        ShadowLooper.idleMainLooper()

        assertFalse(matched)
        assertFalse(dialog.isShowing)
    }

    private fun findEditText(dialog: AlertDialog): EditText {
        // A breadth-first walk from the window's decor view that returns the first EditText it
        // meets, and fails the test if the tree holds none.
        val queue = ArrayDeque(listOf(dialog.window!!.decorView))
        while (queue.isNotEmpty()) {
            val view = queue.removeFirst()
            if (view is EditText) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) queue.add(view.getChildAt(i))
        }
        throw AssertionError("no code field")
    }
}
