/*
 * Estimates how far and how long a fling travels from its start velocity. It uses a deceleration
 * derived from screen density and scaled by friction.
 */
package app

import kotlin.math.exp

public class FlingEstimator(
    internal val friction: Float,
    private val density: ScreenDensity
) {
    /**
     * Reads the density once at construction, so later fling calls reuse this value.
     */
    internal val deceleration: Float =
        FlingPhysics.computeDeceleration(density.density)

    public fun fling(initialVelocity: Float): FlingInfo {
        val splineFlingDuration =
            FlingSpline.splineDeceleration(
                initialVelocity,
                deceleration * friction
            )

        // Both formulas below divide by this value.
        val decelMinusOne = FlingPhysics.decelerationRate() - 1.0
        val distance = (friction * deceleration *
          exp(FlingPhysics.decelerationRate() / decelMinusOne * splineFlingDuration))
          .toFloat()
        // Scales the exponential result by 1000, and toLong truncates it toward zero.
        val duration = (exp(splineFlingDuration / decelMinusOne) * 1000.0).toLong()

        return FlingInfo(initialVelocity, distance, duration)
    }

    public data class FlingInfo(
        internal val initialVelocity: Float,
        internal val distance: Float,
        internal val duration: Long
    )
}
