package app

/**
 * Evaluates [helper] at a play time given in milliseconds.
 */
fun <V : ValueVector> valueAtMillis(helper: VectorSpec<V>,milliseconds: Long,initialValue: V,targetValue: V,initialVelocity: V): V{
    // Converts milliseconds to nanoseconds, for example 16 ms becomes 16,000,000 ns.
    return helper.valueAtNanos(milliseconds * 1000000L,initialValue,targetValue,initialVelocity)
}
