/*
 * Live read-only view of a map's keys: size and contains go to the map, and iteration starts from
 * its root node.
 */
package o

import kotlin.collections.AbstractSet

class HashTrieMapKeys<K, V>(
    private val map: HashTrieMap<K, V>
) : AbstractSet<K>(), ReadOnlySet<K> {

    override val size: Int get() = map.size

    override fun contains(element: K): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<K> = HashTrieKeysIterator(map.root)
}
