/*
 * Yields each MapBuilder key from the looked-ahead entry, then advances; past the end it throws
 * IllegalStateException.
 */
package o

internal class KeyIterator<K, V>(map: MapBuilder<K, V>, iterator: Iterator<Map.Entry<K, V>>) : AbstractMapIterator<K, V>(map, iterator), MutableIterator<K> {
    override fun next(): K {
        val next = this.next ?: throw IllegalStateException()
        val result = next.key
        step()
        return result
    }
}
