package o

import java.util.ConcurrentModificationException

internal class SSLCertificateVerifier<K, V> internal constructor(
    map: TrackedMap<K, V>,
    entries: Iterator<Map.Entry<K, V>>
) : AbstractMapIterator<K, V>(map, entries), MutableIterator<MutableMap.MutableEntry<K, V>> {

    /**
     * Throws ConcurrentModificationException-style failure via checkForComodification, and
     * IllegalStateException when there is no next entry.
     */
    override fun next(): MutableMap.MutableEntry<K, V> {
        checkForComodification()
        if (next == null) throw IllegalStateException()
        // Steps before building the entry, so last holds the entry that is returned.
        step()
        return Entry()
    }

    // Copy of the current entry; setValue writes through to the backing map.
    inner class Entry : MutableMap.MutableEntry<K, V> {
        private val entryKey: K
        private var entryValue: V

        /**
         * Key and value are captured once, so later map changes never show through this entry.
         */
        init {
            entryKey = last!!.key
            entryValue = last!!.value
        }

        override val key: K
            get() = entryKey

        override val value: V
            get() = entryValue

        /**
         * Refuses the write once the map's modification count differs from expectedModCount;
         * returns the value held before.
         */
        override fun setValue(newValue: V): V {
            if (map.modificationCount() != expectedModCount) throw ConcurrentModificationException()
            val oldValue = value
            map.put(key, newValue)
            entryValue = newValue
            return oldValue
        }
    }
}
