/*
 * Drives CrosshairView's reset handler on Robolectric's paused main looper to show that the colour
 * a scan sets lasts until the delayed reset message is handled.
 */
package app

import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CrosshairViewTest {

    /** A scan colours the crosshairs until the reset message comes, then they take their own colour again. */
    @Test
    fun resetGivesTheCrosshairsTheirColourBack() {
        val view = CrosshairView(ApplicationProvider.getApplicationContext(), null)
        view.paint.color = Color.GREEN
        // The reset is queued 5000 ms ahead.
        view.resetHandler.sendEmptyMessageDelayed(0, TimeUnit.SECONDS.toMillis(5))

        // At 4 s the message is still pending, so green stays; one more second reaches 5 s, the
        // handler runs and the paint turns white.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(Color.GREEN, view.paint.color)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(Color.WHITE, view.paint.color)
    }
}
