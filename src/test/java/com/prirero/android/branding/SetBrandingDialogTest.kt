/*
 * Shows the branding dialog over a launched screen with the test backend behind it, then submits
 * an unknown code and a known one. The unknown code raises a toast with the untranslated error key
 * and leaves the default source at "prirero". The known code becomes the default source and
 * removes the dialog fragment.
 */
package com.prirero.android.branding

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.prirero.android.R
import com.prirero.android.branding.set.SetBrandingDialog
import o.AppDeps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.Screen
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class SetBrandingDialogTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun `a branding code the server knows becomes the activation screens' brand, an unknown one is refused`() {
        val activity = Screen.launch() as FragmentActivity
        val dialog = SetBrandingDialog.newInstance()
        dialog.show(activity.supportFragmentManager, "branding")
        Screen.settle(200)
        // The same field and OK button are used for both attempts, so the refused attempt leaves
        // the dialog open.
        val input = dialog.requireView().requireViewById<EditText>(R.id.brandingTextInputEditText)

        input.setText("nobrand")
        dialog.requireView().requireViewById<android.view.View>(R.id.ok).performClick()
        Screen.settle(1000)
        assertEquals("rebranding.brand_error_text", ShadowToast.getTextOfLatestToast())
        assertEquals("prirero", AppDeps.defaultSource().value)

        input.setText("demo")
        dialog.requireView().requireViewById<android.view.View>(R.id.ok).performClick()
        Screen.settle(1000)
        assertEquals("demo", AppDeps.defaultSource().value)
        // A null lookup by the tag shows that the dialog was dismissed after the accepted code.
        assertNull(activity.supportFragmentManager.findFragmentByTag("branding"))
    }
}
