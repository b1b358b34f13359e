/*
 * Checks that AttributionContexts.findApplication returns the same Application object for the
 * application itself and for a context made from it with an attribution tag.
 */
package common

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttributionContextsTest {
    @Test
    fun theApplicationIsFoundFromAContextWithAnAttributionTag() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertSame(app, AttributionContexts.findApplication(app))
        assertSame(app, AttributionContexts.findApplication(app.createAttributionContext("calls")))
    }
}
