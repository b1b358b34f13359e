/*
 * A fixed-size log backed by a deque: add evicts from the front until there is room, then appends,
 * so items() yields entries oldest first.
 */
package o

import java.util.ArrayDeque

/**
 * Keeps only the newest [capacity] entries.
 */
internal class BoundedLog<T>(private val capacity: Int) : EventLog<T> {
    override fun items(): Collection<LogModel.Section.Group.Entry<T>> = entries
    override fun add(entry: LogModel.Section.Group.Entry<T>) {
        while (entries.size >= capacity) {
            entries.pollFirst()
        }
        entries.offerLast(entry)
    }

    override fun isEmpty(): Boolean = items().isEmpty()

    private val entries =
            ArrayDeque<LogModel.Section.Group.Entry<T>>(capacity.coerceAtMost(10))
}
