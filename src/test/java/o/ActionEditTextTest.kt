/*
 * Builds an ActionEditText on the application context, then checks its button's colour filter
 * after each text change and what a click on the button does.
 */
package o

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.prirero.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionEditTextTest {
    /** The button is grey-mid while the field is empty and dark once it holds text; its click reaches the listener. */
    @Test
    fun buttonTintFollowsTheTextAndItsClickReachesTheListener() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val view = ActionEditText(context)
        // The button is looked up by id in the view's own hierarchy, and that id comes from the
        // com.prirero.wipo R class.
        val button = view.findViewById<ImageView>(com.prirero.wipo.R.id.button)!!
        // The filter expected on the button is the colour resource resolved on this context,
        // applied in SRC_ATOP mode.
        fun tint(color: Int) = PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)

        view.setText("hello")
        assertEquals(tint(R.color.gray_dark), button.colorFilter)
        // Clearing the text must switch the tint back, so the test covers both directions of the
        // change.
        view.setText("")
        assertEquals(tint(R.color.gray_mid), button.colorFilter)

        var clicked = false
        view.setListener(object : ActionEditText.Listener { override fun onButtonClicked() { clicked = true } })
        button.performClick()
        assertTrue(clicked)
    }
}
