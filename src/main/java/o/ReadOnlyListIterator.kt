/*
 * Base for list iterators that keep a cursor: index is compared with size for hasNext and
 * hasPrevious, next() throws unless overridden, and subclasses supply previous().
 */
package o

abstract class ReadOnlyListIterator<E>(var index: Int, var size: Int) :
    ListIterator<E> {
    override fun next(): E =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
