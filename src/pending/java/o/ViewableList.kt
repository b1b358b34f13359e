/*
 * Lets lists hand out sub-list views that read through to the source instead of copying; subList
 * routes to subListView, and SubList shifts each index by its offset.
 */
package o

import kotlin.collections.AbstractList

/**
 * A [List] that can create sub-list views through [subListView].
 */
interface ViewableList<out E> : List<E>, ViewableCollection<E> {
    fun subListView(fromIndex: Int, toIndex: Int): ViewableList<E> =
        SubList(this, fromIndex, toIndex)

    override fun subList(fromIndex: Int, toIndex: Int): List<E> =
        subListView(fromIndex, toIndex)

    class SubList<out E>(
        private val source: ViewableList<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : ViewableList<E>, AbstractList<E>() {
        override val size: Int

        init {
            // The range is checked against the source before size is set, so a 2..5 view has size
            // 3.
            IndexChecks.checkRange(fromIndex, toIndex, source.size)
            size = toIndex - fromIndex
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> =
            subListView(fromIndex, toIndex)

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index, size)
            return source[fromIndex + index]
        }

        override fun subListView(fromIndex: Int, toIndex: Int): ViewableList<E> {
            IndexChecks.checkRange(fromIndex, toIndex, size)
            // Offsets add up on the original source, so a 2..6 view asked for 1..3 reads source
            // 3..5 and views do not nest.
            return SubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
