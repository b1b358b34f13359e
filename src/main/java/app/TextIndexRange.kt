package app

/**
 * Represents a range between two text indices.
 * Can also be used to represent a zero-character range at a particular index, also
 * known as a cursor position.
 *
 * The start is stored in the upper and the end in the lower 32 bits of [packedValue].
 */
@JvmInline
public value class TextIndexRange internal constructor(
    val packedValue: Long
) {
    /**
     * The offset at the start of the range.
     */
    public val start: Int
        get() = (packedValue shr 32).toInt()

    /**
     * The offset at the end of the range.
     */
    public val end: Int
        get() = packedValue.toInt()

    /**
     * True if [start] and [end] are the same value—that is, if the
     * range represents a zero-character range at a particular index, also
     * known as a cursor position.
     */
    public val collapsed: Boolean
        get() = start == end

    /**
     * True if [end] is less than [start]
     */
    public val reversed: Boolean
        get() = start > end

    /**
     * Returns the minimum value between [start] and [end].
     */
    public val min: Int
        get() =
            if (start > end) end else start

    /**
     * Returns the maximum value between [start] and [end].
     */
    public val max: Int
        get() =
            if (start > end) start else end

    /**
     * The number of indices between [min] and [max].
     */
    public val length: Int
        get() = max - min

    /**
     * True if [offset] lies in the half-open interval from [min] to [max].
     */
    public fun containsOffset(offset: Int): Boolean = offset < max && min <= offset

    /**
     * True if this range and [other] overlap.
     */
    public fun intersects(other: TextIndexRange): Boolean = min < other.max && other.min < max

    /**
     * True if [other] lies completely within this range.
     */
    public fun contains(other: TextIndexRange): Boolean = min <= other.min && other.max <= max

    /**
     * Prints start and end as stored, so a reversed range shows as TextRange(5, 2) while min, max
     * and length read 2, 5 and 3.
     */
    override fun toString(): String = "TextRange($start, $end)"

    /**
     * Zero is collapsed, so containsOffset returns false for every offset because no value can
     * satisfy min <= offset < max. Adjacent ranges such as (0, 2) and (2, 4) also never intersect.
     */
    public companion object {
        /**
         * The range from 0 to 0.
         */
        public val Zero: TextIndexRange = TextSpans.range(0, 0)
    }
}
