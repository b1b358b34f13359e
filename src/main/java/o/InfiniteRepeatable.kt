/*
 * Wraps a duration-based animation so it repeats without end, turning it into a
 * VectorizedInfiniteRepeatableSpec when vectorized and comparing by value over its three
 * properties.
 */
package o

import androidx.compose.animation.core.VectorizedInfiniteRepeatableSpec

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec

class InfiniteRepeatable<T>(
    val animation: DurationBasedAnimationSpec<T>,
    val repeatMode: RepeatMode,
    val initialStartOffset: Long
) : AnimationSpec<T> {

    /**
     * Vectorizes the inner animation with the same converter, then adds the repeat mode and a
     * StartOffset built from initialStartOffset narrowed by toInt, so only its low 32 bits are
     * kept.
     */
    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>
    ): VectorizedAnimationSpec<V> {
        val vectorizedAnimation = animation.vectorize(converter)
        return VectorizedInfiniteRepeatableSpec<V>(
            vectorizedAnimation,
            repeatMode,
            StartOffset(initialStartOffset.toInt())
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other is InfiniteRepeatable<*>) {
            return other.animation == animation &&
                other.repeatMode == repeatMode &&
                other.initialStartOffset == initialStartOffset
        }
        return false
    }

    /**
     * Computes 31*(31*a + r) + o; hashes 1, 2 and 3 give 31*33 + 3 = 1026.
     */
    override fun hashCode(): Int =
        31 * ((animation.hashCode() * 31) + repeatMode.hashCode()) + initialStartOffset.hashCode()
}
