/*
 * Works out a decay animation's end value, duration and clamped end velocity once, when it is
 * built. Value and velocity queries are passed to the vector decay spec until isFinishedAt reports
 * the end. After that, the stored end results are returned.
 */
package o

import kotlin.ranges.coerceIn

/**
 * A [VectorAnimation] whose target value, duration, values and velocities are computed by [cipher]
 * from [input] and [initialValue]; the end velocity is clamped to the spec's velocity threshold.
 */
class VectorDecayAnimation<T, V : FloatVector> private constructor(
  private val cipher: DecayVectorSpec<V>,
  private val session: ValueVectorConverter<T, V>,
  input: T,
  initialValue: V
) : VectorAnimation<T, V> {

  private var overwritten = false
  private val input = session.toVector().invoke(input) as V
  private val holder = initialValue.copyVector()
  private val _array = session.fromVector().invoke(cipher.targetVector(this.input, initialValue))
  private val _size = cipher.computeDurationNanos(this.input, initialValue)
  /**
   * The end velocity is the spec's velocity at the full duration, with each component clamped to
   * plus or minus velocityThreshold; e.g. with a threshold of 5, -8 becomes -5.
   */
  private val values: V =
    cipher.velocityAtNanos(_size, this.input, initialValue).copyVector().apply {
      for (index in 0 until size()) {
        val value = get(index)
        set(index, value.coerceIn(-cipher.velocityThreshold(), cipher.velocityThreshold()))
      }
    }

  /**
   * Public constructor: converts a type-level decay spec into its vector form with the given
   * converter.
   */
  constructor(array: DecaySpec<T>, session: ValueVectorConverter<T, V>, input: T, initialValue: V) : this(array.vectorize(session), session, input, initialValue)

  override val converter: ValueVectorConverter<T, V>
    get() = session

  override fun targetValue(): T = _array

  override fun durationNanos(): Long = _size

  /**
   * Past the end, the precomputed target is returned instead of evaluating the spec.
   */
  override fun valueAt(index: Long): T =
    if (!isFinishedAt(index)) session.fromVector().invoke(cipher.valueAtNanos(index, input, holder)) else _array

  override fun velocityVectorAt(index: Long): V = if (!isFinishedAt(index)) {
    cipher.velocityAtNanos(index, input, holder)
  } else {
    values
  }

  override val isOverwritten: Boolean
    get() = overwritten
}
