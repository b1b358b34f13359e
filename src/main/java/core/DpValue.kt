/*
 * Wraps a Float as an inline length value that compares by its float and prints with a dp suffix.
 */
package core

@JvmInline
value class DpValue internal constructor(
    val value: Float,
) : Comparable<DpValue> {

    override operator fun compareTo(other: DpValue) = value.compareTo(other.value)

    /**
     * Returns a string representation of the object.
     */
    override fun toString() = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"

    companion object {
        val Zero = DpValue(0.0f)
        /**
         * NaN marks a missing value, which toString prints as unspecified.
         */
        val Unspecified = DpValue(Float.NaN)
    }
}
