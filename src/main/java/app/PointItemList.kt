/*
 * Builds one spring spec per component of the given vector, using angularTick as damping ratio,
 * radialTick as stiffness and that component as visibility threshold, and serves them by index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app

import androidx.compose.animation.core.AnimationVector as ValueVector
import androidx.compose.animation.core.FloatAnimationSpec as IntProvider
import androidx.compose.animation.core.FloatSpringSpec as PointItem

/**
 * Implementation of [PointProvider] with one [PointItem] per value of the vector.
 */
internal class PointItemList(polars: ValueVector,angularTick: Float, radialTick: Float) :
    PointProvider {
    private val points: List<PointItem> =
        (0 until polars.size).map { polars.get(it) }
            .map { PointItem(angularTick,radialTick,it) }

    /**
     * An index outside the vector's size throws from the list lookup.
     */
    override fun pointAt(index: Int): IntProvider {
        return points[index]
    }
}
