/*
 * Base for mutable sets whose clear, emptiness check and size delegate to a backing map.
 */
package o

internal abstract class AbstractMapBackedSet<K, V, E>(val backingMap: BackingMap<K, V>) : MutableSet<E> {

  override fun clear() {
    backingMap.clear()
  }

  override fun isEmpty() = backingMap.isEmpty()

  final override val size: Int get() = backingMap.size
}
