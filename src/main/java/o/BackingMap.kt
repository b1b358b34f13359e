package o

/**
 * The map a map-backed view (AbstractMapBackedSet) reads its size from and clears.
 */
interface BackingMap<K, V> {
    val size: Int

    fun isEmpty(): Boolean

    fun clear()
}
