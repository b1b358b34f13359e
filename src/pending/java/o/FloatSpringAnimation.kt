/*
 * Moves a float toward zero with a spring, one step per frame, using the frame clock found in the
 * coroutine context, and reports each step's change through onFrame. Value, velocity and startTime
 * carry over from frame to frame, and the finally block resets them so a later call starts fresh.
 */
package o

import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Animates a float value towards zero with a spring, one frame at a time.
 */
class FloatSpringAnimation {
    var value: Float = 0f

    private var velocity: FloatVector = zeroVelocity
    private var isRunning = false
    /**
     * Long.MIN_VALUE marks that no frame has run yet, so the first frame's elapsed time is zero.
     */
    private var startTime = Long.MIN_VALUE

    suspend fun runAnimation(
        onFrame: (deltaValue: Float) -> Unit,
        onFinished: () -> Unit
    ) {
        // A second call while one is running throws IllegalStateException.
        check(!isRunning)

        // With no scale element the speed is 1; with speed 0.5 a 16 ms frame advances the spring
        // by 32 ms.
        val speed = coroutineContext[ScaleContextElement]?.scale ?: 1f

        try {
            isRunning = true
            // Step the spring frame by frame until the value is near zero
            while (!isNearZero(value)) {

                CoroutineRunner.frameClockOf(coroutineContext).runOnNextFrame() { now ->
                    if (startTime == Long.MIN_VALUE) {
                        startTime = now
                    }

                    val currentValue = FloatVector(value)
                    // A speed of zero jumps straight to the end of the spring
                    val finishedPlayTimeNanos = if (speed == 0f) {
                        spec.floatSpec.getDurationNanos(currentValue, zeroVelocity, velocity)
                    } else {
                        ((now - startTime) / speed).roundToLong()
                    }
                    val newValue = spec.getValueFromNanos(
                        finishedPlayTimeNanos, currentValue, zeroVelocity, velocity
                    ).value

                    velocity = spec.getVelocityFromNanos(
                        finishedPlayTimeNanos, currentValue, zeroVelocity, velocity
                    )

                    // Each frame restarts the spring from the current value and velocity, so only
                    // the time since the previous frame counts.
                    startTime = now
                    // Going from 1.0 to 0.8 gives a delta of 0.2.
                    val delta = value - newValue
                    value = newValue
                    onFrame(delta)
                }

                // onFinished is called after every stepped frame, not only once at the end.
                onFinished()
                if (speed == 0f) {
                    break
                }
            }

            // Apply whatever is left of the value in one last frame
            if (abs(value) != 0f) {
                CoroutineRunner.frameClockOf(coroutineContext).runOnNextFrame() {
                    val delta = value
                    value = 0f
                    onFrame(delta)
                }
                onFinished()
            }
        } finally {
            startTime = Long.MIN_VALUE
            velocity = zeroVelocity
            isRunning = false
        }
    }

    companion object {
        private val zeroVelocity = FloatVector(0f)
        private val spec: SpringAnimationSpec<FloatVector> =
            springConfig().run {
                val converter = vectorConverter(Float.Companion)
                SpringAnimationSpec(dampingRatio, stiffness, visibilityThreshold?.let(converter.toVector))
            }

        /**
         * Below 0.01 the loop stops and the remainder is applied in one final frame.
         */
        fun isNearZero(value: Float) = abs(value) < 0.01f
    }
}
