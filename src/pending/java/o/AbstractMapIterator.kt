/*
 * Base for MapBuilder iterators that read one entry ahead: next is the entry to return, last is
 * the one just returned, and step, run once at construction, shifts both forward.
 */
package o

import java.util.ConcurrentModificationException

internal abstract class AbstractMapIterator<K, V>(internal val map: MapBuilder<K, V>, private val iterator: Iterator<Map.Entry<K, V>>) {
    @Suppress("LeakingThis")
    internal var expectedModCount = map.modCount

    protected var next: Map.Entry<K, V>? = null
        private set

    internal var last: Map.Entry<K, V>? = null

    init {
        step()
    }

    operator fun hasNext(): Boolean {
        return next != null
    }

    protected fun step() {
        last = next
        next = if (iterator.hasNext()) iterator.next() else null
    }

    fun remove() {
        if (map.modCount != expectedModCount)
            throw ConcurrentModificationException()
        val entry = last ?: throw IllegalStateException()
        map.remove(entry.key)
        // Clearing last makes a second remove without an intervening next throw, and resyncing
        // keeps this iterator's own removal from tripping the modCount check.
        last = null
        expectedModCount = map.modCount
    }
}
