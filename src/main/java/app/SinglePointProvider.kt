/*
 * Serves one spring spec, built from both ticks with the default visibility threshold, for every
 * index.
 */
package app

import androidx.compose.animation.core.FloatAnimationSpec as IntProvider
import androidx.compose.animation.core.FloatSpringSpec as PointItem

internal class SinglePointProvider(angularTick: Float, radialTick: Float) : PointProvider{
    private val point: PointItem = PointItem(angularTick, radialTick)

    /**
     * The index is ignored, so even negative values return this spec.
     */
    override fun pointAt(index: Int): IntProvider {
        return point
    }
}
