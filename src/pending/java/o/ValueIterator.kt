/*
 * Yields each MapBuilder value from the looked-ahead entry, then advances; past the end it throws
 * IllegalStateException.
 */
package o

internal class ValueIterator<K, V>(map: MapBuilder<K, V>, iterator: Iterator<Map.Entry<K, V>>) : AbstractMapIterator<K, V>(map, iterator), MutableIterator<V> {
    override fun next(): V {
        val next = this.next ?: throw IllegalStateException()
        val result = next.value
        step()
        return result
    }
}
