/*
 * Edge effect that sums extra deltas passed to accumulate and releases once their absolute total
 * exceeds one dp in pixels; pulls, releases and absorbs reset the sum.
 */
package o

import android.content.Context
import android.widget.EdgeEffect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.abs

internal class ThresholdEdgeEffect(context: Context) : EdgeEffect(context) {

    private var pullDistance: Float = 0f

    /**
     * Density scales 1 dp to pixels, for example 3 pixels at density 3.
     */
    private val releaseThreshold: Float = with(Density(context)) { Dp(1f).toPx() }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onPull(deltaDistance: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance)
    }

    override fun onRelease() {
        pullDistance = 0f
        super.onRelease()
    }

    override fun onAbsorb(velocity: Int) {
        pullDistance = 0f
        super.onAbsorb(velocity)
    }

    fun accumulate(delta: Float) {
        pullDistance += delta
        if (abs(pullDistance) > releaseThreshold) {
            // The overridden onRelease also zeroes the sum, so counting restarts after each
            // release.
            onRelease()
        }
    }
}
