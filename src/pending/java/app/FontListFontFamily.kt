/*
 * Wraps a list of font entries as a font family that is also that list, forwarding each List
 * member to the held list, so size, lookups and iteration match the list passed in.
 */
package app

internal data class FontListFontFamily(
    val fonts: List<FontEntry>
) : BaseFontFamily(), List<FontEntry> {
    /**
     * Holds the same reference as fonts, so any change made through another reference to that list
     * shows here.
     */
    private val items = fonts

    override fun contains(element: FontEntry): Boolean = items.contains(element)

    override fun indexOf(element: FontEntry): Int = items.indexOf(element)

    override fun lastIndexOf(element: FontEntry): Int = items.lastIndexOf(element)

    override fun get(index: Int): FontEntry = items.get(index)

    override val size: Int get() = items.size

    override fun listIterator(index: Int): ListIterator<FontEntry> = items.listIterator(index)

    /**
     * Returns the held list's own sublist, with that list's bounds checks.
     */
    override fun subList(fromIndex: Int, toIndex: Int): List<FontEntry> = items.subList(fromIndex, toIndex)
    override fun iterator(): Iterator<FontEntry> = items.iterator()

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun containsAll(elements: Collection<FontEntry>): Boolean = items.containsAll(elements)

    override fun listIterator(): ListIterator<FontEntry> = items.listIterator()
}
