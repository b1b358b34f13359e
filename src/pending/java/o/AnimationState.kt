/*
 * Holds an animated value in observable state, along with its velocity as a vector, frame and
 * finish timestamps and a running flag. Reads of value go through mutableState, which is created
 * with a structural equality policy. The velocity comes from the given initial velocity or, if
 * there is none, from a new vector made from the converted initial value. toString turns the
 * velocity back into T through the converter.
 */
package o

class AnimationState<T, V: AnimationVector>(
    val converter: TwoWayConverter<T, V>, initialValue: T, initialVelocity: V? = null,
    var lastFrameTimeNanos: Long = Long.MIN_VALUE,
    internal var finishedTimeNanos: Long = Long.MIN_VALUE,
    var isRunning: Boolean = false
) : State2<T> {
    val mutableState = createState(
        initialValue = initialValue,
        policy = StructuralEqualityPolicy as MutationPolicy<T>
    )

    var velocity: V = (initialVelocity?.let { it.copyVector() } ?:
    converter.convertToVector(initialValue).newVector()) as V

    override val value: T
        get() = mutableState.value

    override fun toString(): String {
        return "AnimationState(value=${mutableState.value}, " +
                "velocity=${converter.convertFromVector(velocity)}, " +
                "isRunning=$isRunning, " +
                "lastFrameTimeNanos=$lastFrameTimeNanos, " +
                "finishedTimeNanos=$finishedTimeNanos)"
    }
}
