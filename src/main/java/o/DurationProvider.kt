/*
 * Derives an animation's duration from two millisecond parts; the vector arguments passed to
 * getDurationNanos play no part in the result.
 */
package o

import androidx.compose.animation.core.AnimationVector as VectorValue
import androidx.compose.animation.core.VectorizedAnimationSpec as DurationSpec

interface DurationProvider<V : VectorValue> : DurationSpec<V> {

  fun baseMillis(): Int

  fun extraMillis(): Int

  // sum of both millisecond values, converted to nanoseconds
  override fun getDurationNanos(first: V, second: V, third: V): Long {
    return (baseMillis() + extraMillis()) * 1_000_000L
  }
}
