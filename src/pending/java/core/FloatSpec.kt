/*
 * Describes a float animation by its duration and by its value and velocity at a given time, each
 * computed from start, target and initial velocity, and endVelocity is velocityAt evaluated at
 * durationOf's result.
 */
package core

interface FloatSpec : TypedSpec<Float> {
    fun durationOf(start: Float, target: Float, velocity: Float): Long

    fun velocityAt(time: Long, start: Float, target: Float, velocity: Float): Float

    fun valueAt(time: Long, start: Float, target: Float, velocity: Float): Float

    override fun <V : SpecVector> convert(converter: TypeConverter<Float, V>): FloatConvertedSpec<V> {
        return FloatConvertedSpec(this)
    }

    fun endVelocity(start: Float, target: Float, velocity: Float): Float {
        return velocityAt(durationOf(start, target, velocity), start, target, velocity)
    }
}
