/*
 * Holds a page of items with an int array of indices and a base value, and turns a position in it
 * into a PageHints.FeatureMask. The secondary constructor uses one index as both the only array
 * entry and the base.
 */
package o

internal class OffsetPage<T : Any> private constructor(
    @JvmField public val values: IntArray,
    @JvmField public val items: List<T>,
    @JvmField public val base: Int,
) {
    @JvmField
    public val mapping: List<Int>? = null

    constructor(index: Int, items: List<T>) : this(intArrayOf(index), items, index)

    public fun featureMask(
        index: Int,
        itemsBefore: Int,
        itemsAfter: Int,
        firstOffset: Int,
        lastOffset: Int,
    ): PageHints.FeatureMask {
        val v = base
        val mapping = mapping
        // translate the index through the mapping when one is present
        val bitMask = if (mapping != null && index in mapping.indices) {
            mapping[index]
        } else {
            index
        }
        return PageHints.FeatureMask(v, bitMask, itemsBefore, itemsAfter, firstOffset, lastOffset)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OffsetPage<*>

        // IntArray has no value equality of its own, so contentEquals compares element by element;
        // the matching contentHashCode below keeps hashing consistent with this.
        if (!values.contentEquals(other.values)) return false
        if (items != other.items) return false
        if (base != other.base) return false
        if (mapping != other.mapping) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = values.contentHashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + base
        result = 31 * result + (mapping?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "UnrecognizedPropertyException(ProtoBufTypeBuilder=${values.contentToString()}, effectTypeIsVoIP=$items, findIgnoreUnknownProperties=$base, native_onBookmarkMouseUpEvent=$mapping)"

    public companion object {
        private val emptyInstance: OffsetPage<Any> = OffsetPage(0, listOf())

        public fun empty(): OffsetPage<Any> = emptyInstance
    }
}
