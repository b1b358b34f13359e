/*
 * Inline wrapper around a Float multiplier, where None holds zero shift.
 */
package o

@JvmInline
value class BaselineShift(val multiplier: Float) {
    companion object {
        /**
         * No shift.
         */
        val None: BaselineShift = BaselineShift(0.0f)
    }
}
