/*
 * Walks a VersionedList by position. index points at the last element returned, so it starts one
 * before the requested start. At creation it captures the modification count of the list's
 * readable record. Before each next, previous, add, remove and set, it compares the current count
 * with the captured one and throws ConcurrentModificationException on a mismatch. After its own
 * add, remove or set, it re-reads the count so its own edits do not make it fail.
 */
package app

import java.util.ConcurrentModificationException

// List iterator over a VersionedList; fails when the list was changed outside of it.
internal class VersionedListIterator<T>(private val list: VersionedList<T>, i: Int) :
        MutableListIterator<T> {
    /**
     * For example, with i = 0 the index is -1, so hasPrevious is false and nextIndex is 0.
     */
    private var index = i - 1
    private var expectedModification: Int

    init {
        val records = list.records
        expectedModification = ((records as VersionedList.Record).readable() as VersionedList.Record).modification
    }

    override fun hasPrevious(): Boolean {
        return index >= 0
    }

    override fun nextIndex(): Int {
        return index + 1
    }

    override fun previous(): T {
        val records = list.records
        if (((records as VersionedList.Record).readable() as VersionedList.Record).modification != expectedModification)
            throw ConcurrentModificationException()
        validateRange(index, list.size)
        // The post-decrement returns the element at index and then steps back, so a next call
        // right after previous returns the same element.
        return list[index--]
    }

    override fun previousIndex() = index

    override fun add(element: T) {
        val records = list.records
        if (((records as VersionedList.Record).readable() as VersionedList.Record).modification != expectedModification)
            throw ConcurrentModificationException()
        // Inserts after the current element and moves past it, so a following next returns the
        // element that came after the cursor.
        list.add(index + 1, element)
        ++index
        val updatedRecords = list.records
        expectedModification = ((updatedRecords as VersionedList.Record).readable() as VersionedList.Record).modification
    }

    override fun hasNext(): Boolean {
        // With a list size of 3 and index 2, hasNext is false.
        return index < list.size - 1
    }

    override fun next(): T {
        val records = list.records
        if (((records as VersionedList.Record).readable() as VersionedList.Record).modification != expectedModification)
            throw ConcurrentModificationException()
        val i = index + 1
        validateRange(i, list.size)
        val next = list[i]
        index = i
        return next
    }

    override fun remove() {
        val records = list.records
        if (((records as VersionedList.Record).readable() as VersionedList.Record).modification != expectedModification)
            throw ConcurrentModificationException()
        // Removes the element at index and steps back, so the next call returns the element that
        // slid into the freed position.
        list.removeAt(index--)
        val updatedRecords = list.records
        expectedModification = ((updatedRecords as VersionedList.Record).readable() as VersionedList.Record).modification
    }

    override fun set(element: T) {
        val records = list.records
        if (((records as VersionedList.Record).readable() as VersionedList.Record).modification != expectedModification)
            throw ConcurrentModificationException()
        // Writes at the current index and then re-reads the count, like add and remove do.
        list[index] = element
        val updatedRecords = list.records
        expectedModification = ((updatedRecords as VersionedList.Record).readable() as VersionedList.Record).modification
    }
}
