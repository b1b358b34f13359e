package app

/**
 * Builds a [TextIndexRange] from its two offsets: start in the upper, end in the lower 32 bits.
 */
object TextSpans {
    fun range(start: Int, end: Int): TextIndexRange =
        TextIndexRange((start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL))
}
