/*
 * Builds DeleteAwareEditText from an attribute set, as layout inflation would, and checks the hint
 * survives.
 */
package app

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteAwareEditTextTest {
    @Test
    fun aFieldFromALayoutKeepsItsHint() {
        // Only android:hint is set, to the value read back below.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "Your name").build()

        val field = DeleteAwareEditText(ApplicationProvider.getApplicationContext(), attrs)

        assertEquals("Your name", field.hint?.toString())
    }
}
