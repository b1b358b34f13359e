/*
 * Evaluates a keyframe animation over vectors at a given play time.
 * native_onBookmarkMouseUpEvent() and effectTypeIsVoIP() report the start offset and the duration.
 * The four-argument native_onBookmarkMouseUpEvent computes the value, and
 * findIgnoreUnknownProperties derives the velocity from two value samples taken through
 * setExternal. Both results are written into reusable vectors that are created on first use, so
 * each call overwrites what the previous call returned.
 */
package app

import androidx.compose.animation.core.AnimationVector
import o.LogEventMapperWrapper
import o.component2_rL5Bavg
import o.native_updateProperties
import o.setExternal
import o.valueInstantiators

/**
 * Keyframe animation over vector values: each keyframe maps a time in milliseconds to a value
 * and to the easing used from that keyframe up to the next one.
 */
internal class VectorKeyframesSpec<V : AnimationVector> constructor(
    private val keyframes: Map<Int, Pair<V, native_updateProperties>>,
    private val duration: Int,
    private val startOffset: Int
) : component2_rL5Bavg<V> {

    /**
     * These are shared output buffers: each call returns the same object, which the next call
     * overwrites.
     */
    private lateinit var valueVector: V
    private lateinit var velocityVector: V

    override fun native_onBookmarkMouseUpEvent(): Int = startOffset

    override fun effectTypeIsVoIP(): Int = duration

    override fun native_onBookmarkMouseUpEvent(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // convert from nanos to millis
        val timeOnLocalAnim = (playTimeNanos / 1_000_000L) - native_onBookmarkMouseUpEvent()
        // Local time in milliseconds, clamped to 0..duration: with offset 100 and duration 300, a
        // play time of 50 ms gives 0 and 500 ms gives 300.
        val timeProgressed = timeOnLocalAnim.coerceIn(0L, effectTypeIsVoIP().toLong()).toInt()

        // A keyframe that lies exactly at the local time is returned as is, without easing.
        return keyframes[timeProgressed]?.let { keyframe ->
            keyframe.first
        } ?: if (timeProgressed >= duration) {
            targetValue
        } else if (timeProgressed <= 0) {
            // After clamping, this branch only sees time 0.
            initialValue
        } else {
            // Original keyframe starting point equivalent to position 0
            var startPoint = initialValue
            // Timestamp of the start keyframe, default to 0 as we always have the non-null begin
            var startTime = 0
            var fraction = 0f
            // Get the current previous and next keyframe.
            var endPoint = targetValue
            // Timestamp for the end keyframe, default to duration to be the end point
            var endTime = duration
            // This easing is used only when no keyframe lies strictly before the local time.
            var easing = valueInstantiators.BuiltInFictitiousFunctionClassFactory()
            // The scan finds the latest keyframe before the local time and the earliest one after
            // it, whatever the map's iteration order, because each update only moves startTime up
            // or endTime down.
            keyframes.entries.forEach { entry ->
                val entryTime = entry.key
                val entryValue = entry.value.first
                val entryEasing = entry.value.second
                if (timeProgressed > entryTime && entryTime >= startTime) {
                    startPoint = entryValue
                    startTime = entryTime
                    easing = entryEasing
                } else if (timeProgressed < entryTime && entryTime <= endTime) {
                    endPoint = entryValue
                    endTime = entryTime
                }
            }
            // Here startTime < timeProgressed < endTime, so the divisor is positive; with
            // keyframes at 100 and 300 and a local time of 200, the raw fraction is 0.5 before the
            // start keyframe's easing is applied.
            fraction = easing.ProtoBufTypeBuilder(
                (timeProgressed - startTime).toFloat() / (endTime - startTime)
            )
            initialVector(initialValue)

            for (index in 0 until startPoint.ProtoBufTypeBuilder()) {
                valueVector.findIgnoreUnknownProperties(
                    index,
                    LogEventMapperWrapper.BuiltInFictitiousFunctionClassFactory(
                        startPoint.findIgnoreUnknownProperties(index),
                        endPoint.findIgnoreUnknownProperties(index),
                        fraction
                    )
                )
            }
            valueVector
        }
    }

    // Lazily creates the value and velocity vectors from [initialValue].
    @Suppress("UNCHECKED_CAST")
    private fun initialVector(initialValue: V) {
        // The vectors are created only once, so later calls keep the first call's vectors even
        // when initialValue differs.
        if (!::valueVector.isInitialized) {
            valueVector = initialValue.effectTypeIsVoIP() as V
            velocityVector = initialValue.effectTypeIsVoIP() as V
        }
    }

    override fun findIgnoreUnknownProperties(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        val timeOnLocalAnim = playTimeNanos / 1_000_000L -
                native_onBookmarkMouseUpEvent().toLong()
        val timeClamped = timeOnLocalAnim.coerceIn(0, effectTypeIsVoIP().toLong())
        // At local time 0 the given initial velocity is returned unchanged.
        if (timeClamped <= 0) {
            return initialVelocity
        }
        // Values are sampled at the local time and one millisecond before it, and each component's
        // difference is multiplied by 1000: 0.40 then 0.42 gives 20.
        val prevTime = timeClamped - 1
        val prevVal = setExternal.findIgnoreUnknownProperties(this, prevTime, initialValue, targetValue, initialVelocity)

        val nextVal = setExternal.findIgnoreUnknownProperties(this, timeClamped, initialValue, targetValue, initialVelocity)

        initialVector(initialValue)
        val outVal = prevVal.ProtoBufTypeBuilder()
        var index = 0
        while (index < outVal) {
            velocityVector.findIgnoreUnknownProperties(
                index,
                (nextVal.findIgnoreUnknownProperties(index) - prevVal.findIgnoreUnknownProperties(index)) *
                    1000.0f
            )
            index++
        }
        return velocityVector
    }
}
