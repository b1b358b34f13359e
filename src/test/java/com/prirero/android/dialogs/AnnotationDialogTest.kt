/*
 * Shows the annotation dialogs in a themed activity with the title, hint and text passed as
 * arguments, then finds the dialog's first EditText by a depth-first search. The new dialog shows
 * the text and hint it was given and hides its neutral button; the edit dialog shows that button.
 */
package com.prirero.android.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.prirero.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnotationDialogTest {

    private fun show(fragment: NewAnnotationDialog): AlertDialog {
        // The theme is set before setup(), so the activity is created with AppTheme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        fragment.arguments = Bundle().apply {
            putString(NewAnnotationDialog.ANNOTATION_TITLE_ARG, "Note")
            putString(NewAnnotationDialog.ANNOTATION_HINT_ARG, "Your note")
            putString(NewAnnotationDialog.ANNOTATION_TEXT_ARG, "Slide 3 matters")
        }
        fragment.show(activity.supportFragmentManager, "annotation")
        // Pending transactions are run so that the dialog exists before it is read; until they
        // run, fragment.dialog is null.
        activity.supportFragmentManager.executePendingTransactions()
        return fragment.dialog as AlertDialog
    }

    /**
     * Depth-first search that returns the first EditText under the view, or null if there is none.
     */
    private fun field(view: View): EditText? =
        view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }

    @Test
    fun theNewDialogShowsTheTextAndHintItWasGiven() {
        val dialog = show(NewAnnotationDialog())
        val text = field(dialog.window!!.decorView)!!
        assertEquals("Slide 3 matters", text.text.toString())
        assertEquals("Your note", text.hint.toString())
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).visibility)
    }

    @Test
    fun theEditDialogAlsoOffersDelete() {
        val dialog = show(EditAnnotationDialog())
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).visibility)
    }
}
