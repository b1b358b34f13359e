/*
 * Shows a BackingMap's values as a collection view: size, contains and clear act on the map,
 * iteration uses MapValueIterator, and add always throws UnsupportedOperationException.
 */
package o

public class MapValues<K, V>(
    private val map: BackingMap<K, V>
) : AbstractMutableCollection<V>() {

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        map.clear()
    }

    override val size: Int
        get() = map.size

    override fun iterator(): MutableIterator<V> {
        return MapValueIterator(map)
    }

    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }
}
