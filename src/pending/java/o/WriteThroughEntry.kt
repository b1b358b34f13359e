/*
 * A map entry that keeps its own value and, on setValue, also writes the new value into the owning
 * map's backing store.
 */
package o

internal class WriteThroughEntry<K, V>(
    private val map: HashMapBase<K, V>,
    key: K,
    value: V,
) : BaseEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {

    private var currentValue: V = value

    override val value: V
        get() = currentValue

    override fun setValue(newValue: V): V {
        // Returns the value held before the write, as MutableEntry.setValue requires.
        val oldValue = value
        currentValue = newValue
        map.backing.put(key, newValue)
        return oldValue
    }
}
