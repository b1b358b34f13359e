/*
 * Claps three times on one ClapView, syncs the claps to the Backend rule's server, then fetches
 * the total into a second view for the same interaction.
 */
package o

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.prirero.android.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class ClapViewTest {
    @get:Rule val backend = Backend()

    /**
     * Both views use the interaction ls-keynote, so the second view reads the claps that the first
     * one sent.
     */
    private fun clapView() = ClapView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        .apply { interactionId = "ls-keynote" }

    @Test
    fun tapsAreSentAndAnotherViewReadsTheTotal() = runBlocking {
        Injection.provideEventRepository().currentEvent = testing.activatedEvent(backend.server, "PRDEMO03")

        val clapping = clapView()
        // The first child is the view that is clicked, and each click adds one to the local count.
        repeat(3) { clapping.getChildAt(0).performClick() }
        assertEquals(3, clapping.clapCount.get())
        ClapViewSync(clapping).run()

        val watching = clapView()
        ClapViewFetchClaps(watching).run()
        assertEquals(3, watching.clapCount.get())
    }
}
