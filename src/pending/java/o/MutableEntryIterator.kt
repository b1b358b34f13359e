package o

class MutableEntryIterator<K, V>(
    private val map: HashMapBase<K, V>
) : BufferIterator() {

    // keys and values are stored side by side in the buffer
    override fun next(): MutableMap.MutableEntry<K, V> {
      // Advance by a whole pair first, then read the key and value just passed.
      index += 2
      @Suppress("UNCHECKED_CAST")
      return WriteThroughEntry(map, buffer[index - 2] as K, buffer[index - 1] as V)
    }
  }
