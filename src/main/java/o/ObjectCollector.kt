/*
 * A collector compares pairs of values and receives values in a SetWrapper. SetWrapper delegates
 * read access to a backing set, insertion-ordered by default, and adds mutators that write through
 * to it.
 */
package o

interface ObjectCollector {
    fun matches(first: Any?, second: Any?): Boolean
    fun record(values: SetWrapper)

    class SetWrapper(internal val delegate: MutableSet<Any?> = LinkedHashSet()) : Collection<Any?> by delegate {
        fun add(element: Any?): Boolean = delegate.add(element)

        fun remove(element: Any?): Boolean = delegate.remove(element)

        fun removeAll(elements: Collection<Any?>): Boolean = delegate.removeAll(elements)

        fun retainAll(elements: Collection<Any?>): Boolean = delegate.retainAll(elements)

        fun clear() {
            delegate.clear()
        }
    }
}
