/*
 * Clicks SettingsModePickerView's layout and transition buttons and checks the enabled and
 * activated states they leave.
 */
package app

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsModePickerViewTest {

    /** Continuous scrolling shows AUTO as the only layout; going back to per-page shows the chosen layout again. */
    @Test
    fun `leaving continuous scrolling shows the chosen layout as active again`() {
        val picker = SettingsModePickerView(ApplicationProvider.getApplicationContext())
        val single = picker.findViewById<View>(R.id.pspdf__layout_single_button)!!
        val auto = picker.findViewById<View>(R.id.pspdf__layout_auto_button)!!
        val perPage = picker.findViewById<View>(R.id.pspdf__transition_jump_button)!!
        val continuous = picker.findViewById<View>(R.id.pspdf__transition_continuous_button)!!
        // The single layout is chosen first, so there is a choice to get back.
        single.performClick()

        // Continuous scrolling activates AUTO and disables single.
        continuous.performClick()
        assertTrue(auto.isActivated)
        assertFalse(single.isEnabled)

        // Going back to per-page re-enables single, marks it active again and turns AUTO off.
        perPage.performClick()
        assertTrue(single.isEnabled)
        assertTrue(single.isActivated)
        assertFalse(auto.isActivated)
    }
}
