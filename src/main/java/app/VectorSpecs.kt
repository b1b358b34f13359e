package app

import androidx.compose.animation.core.AnimationVector as ValueVector
import androidx.compose.animation.core.VectorizedAnimationSpec as VectorSpec

/**
 * Evaluates [helper] at a play time given in milliseconds.
 */
fun <V : ValueVector> valueAtMillis(helper: VectorSpec<V>,milliseconds: Long,initialValue: V,targetValue: V,initialVelocity: V): V{
    // Converts milliseconds to nanoseconds, for example 16 ms becomes 16,000,000 ns.
    return helper.getValueFromNanos(milliseconds * 1000000L,initialValue,targetValue,initialVelocity)
}
