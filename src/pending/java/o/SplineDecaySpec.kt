/*
 * Computes fling decay positions, velocities, durations and end values from an initial velocity,
 * using a FlingCalculator built from default friction and the given density. Position and velocity
 * both sample SplineMath at the elapsed fraction of the fling's duration.
 */
package o

import kotlin.math.exp
import kotlin.math.sign

class SplineDecaySpec(density: Density) : DecayAnimationSpec {
    private val calculator = FlingCalculator(FlingDefaults.friction(), density)

    override val absVelocityThreshold: Float
        get() = 0f

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        // Integer division truncates to whole milliseconds, so 1,999,999 ns gives 1 ms.
        val playTimeMs = playTimeNanos / 1_000_000
        val splineInfo = calculator.getSplineInfo(initialVelocity)
        // Fraction of the fling that has elapsed; a zero duration counts as finished.
        val adjustedTime = if (splineInfo.durationMs > 0) {
            playTimeMs.toFloat() / splineInfo.durationMs
        } else {
            1f
        }
        val splinePoint = SplineMath.sampleAt(adjustedTime)
        // The sampled curve value scales the total distance, and the direction's sign sets which
        // way it moves from the start.
        return initialValue +
            splineInfo.distance * sign(splineInfo.direction) * splinePoint.value
    }

    override fun getDurationNanos(initialVelocity: Float): Long {
        val durationMs = 1000.0 * exp(
            SplineMath.logVelocityRatio(
                initialVelocity,
                calculator.friction * calculator.physicalScale
            ) / (SplineConstants.decayRatio() - 1.0)
        )
        // Milliseconds are truncated before scaling to nanoseconds, so 250.9 ms becomes
        // 250,000,000 ns.
        return durationMs.toLong() * 1_000_000
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialVelocity: Float
    ): Float {
        val playTimeMs = playTimeNanos / 1_000_000
        val splineInfo = calculator.getSplineInfo(initialVelocity)
        val adjustedTime = if (splineInfo.durationMs > 0) {
            playTimeMs.toFloat() / splineInfo.durationMs
        } else {
            1f
        }
        val splinePoint = SplineMath.sampleAt(adjustedTime)
        // Dividing by the duration in milliseconds and multiplying by 1000 turns the curve's slope
        // into change per second.
        return splinePoint.derivative * sign(splineInfo.direction) * splineInfo.distance / splineInfo.durationMs * 1000f
    }

    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float {
        val logBase = calculator.friction * calculator.physicalScale
        val logRatio = SplineMath.logVelocityRatio(initialVelocity, logBase)
        val targetRatio = (logBase *
            exp(SplineConstants.decayRatio() / (SplineConstants.decayRatio() - 1.0) * logRatio)).toFloat()
        // A zero velocity has sign zero, so the target equals the initial value.
        return initialValue + targetRatio * sign(initialVelocity)
    }
}
