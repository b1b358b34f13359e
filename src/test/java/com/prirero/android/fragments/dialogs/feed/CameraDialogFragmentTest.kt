/*
 * Shows the feed camera dialog with images as the only supported media type. It checks that the
 * capture button offers no long press and that the capture label is hidden. A back key press must
 * then dismiss the dialog.
 */
package com.prirero.android.fragments.dialogs.feed

import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.prirero.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Screen

@RunWith(RobolectricTestRunner::class)
class CameraDialogFragmentTest {

    @Test
    fun `a camera for photos only offers no video and closes on back`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val dialog = CameraDialogFragment().apply {
            // The list holds only "image", so the checks below expect the photo-only state of the
            // capture controls.
            arguments = bundleOf(CameraDialogFragment.MEDIA_SUPPORTED_TYPES_ARG to arrayListOf("image"))
        }
        dialog.show(activity.supportFragmentManager, "FeedCameraDialog")
        Screen.settle(500)

        val capture = dialog.requireView().findViewById<View>(R.id.btnCapture)!!
        assertTrue(dialog.requireDialog().isShowing)
        assertFalse(capture.isLongClickable)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.tvCaptureLabel)!!.visibility)

        // The key event goes to the dialog itself, not the activity, so the dialog's own back
        // handling is what closes it.
        dialog.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        Screen.settle(1000)
        // Passes whether the fragment has dropped its dialog (null) or still holds one that is no
        // longer showing.
        assertTrue(dialog.dialog?.isShowing != true)
    }
}
