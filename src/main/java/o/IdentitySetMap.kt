package o

import androidx.collection.MutableScatterSet as ValueSet

/**
 * Maps keys, compared by identity, to sets of values. Keys are kept ordered by
 * [System.identityHashCode] so that lookups can use a binary search.
 */
class IdentitySetMap<T : Any> {
  var size = 0

  /** The keys, stored at the slots that [indices] refers to. */
  var values = arrayOfNulls<Any>(DEFAULT_SIZE)

  /** Slot numbers, ordered by the identity hash code of the key in each slot. */
  lateinit var indices: IntArray

  /** The value sets, stored at the same slots as their keys. */
  var sets = arrayOfNulls<ValueSet<T>>(DEFAULT_SIZE)

  init {
    indices = IntArray(DEFAULT_SIZE) { it }
  }

  /**
   * Returns the set already held for key, or inserts the key at its sorted position and gives it
   * an empty set.
   */
  fun getOrAddSet(key: Any?): ValueSet<T> {
    val found = if (size > 0) indexOf(key) else -1
    if (found >= 0) return sets[indices[found]]!!

    // Set does not exist for this key, need to insert the key
    val i = -(found + 1)

    return when {
      size < indices.size -> {
        // Entries of indices at size and above are free slots. One may still hold a cleared set
        // from a removed key, which is reused.
        val index = indices[size]
        values[index] = key
        val set = sets[index] ?: ValueSet<T>().also { sets[index] = it }

        // shift places to insert the new index
        if (i < size) System.arraycopy(indices, i, indices, i + 1, size - i)
        indices[i] = index

        size++
        set
      }

      else -> {
        // Need to reallocate the capacities
        val span = indices.size shl 1

        // Copy previous elements to new arrays
        sets = sets.copyOf(span)
        val set = ValueSet<T>().also {
          sets[size] = it
        }
        values = values.copyOf(span)
        values[size] = key

        // The slots above size start out as free, numbered in order.
        val intArray = IntArray(span) { it }
        // shift places to insert the new index
        if (i < size) System.arraycopy(indices, i, intArray, i + 1, size - i)
        intArray[i] = size

        // Copies the entries before the insertion point. Those after it were copied shifted by
        // one.
        if (i > 0) System.arraycopy(indices, 0, intArray, 0, i)
        indices = intArray

        size++
        set
      }
    }
  }

  /**
   * Every set is emptied but kept, so later inserts can reuse it.
   */
  fun clear() {
    for (i in sets.indices) {
      sets[i]?.clear()
      indices[i] = i
      values[i] = null
    }
    size = 0
  }

  fun remove(key: Any, value: T): Boolean {
    val i = indexOf(key)
    return when {
      i >= 0 -> {
        val index = indices[i]
        val set = sets[index] ?: return false
        val result = set.remove(value)

        // Drop the key once its set is empty; the set itself is kept for reuse.
        if (set.size == 0) {
          // The freed slot moves just past the live range, so it becomes the next free slot.
          if (i + 1 < size) System.arraycopy(indices, i + 1, indices, i, size - i - 1)
          indices[size - 1] = index
          values[index] = null
          size--
        }
        result
      }

      else -> false
    }
  }

  /** Remove [value] from all the sets, and remove any empty sets in the process. */
  fun removeFromAll(value: T) {
    // Keys whose sets are still non-empty move to the front in their original order, which keeps
    // the search order valid.
    var lastNonEmpty = 0
    for (i in 0 until size) {
      val index = indices[i]
      val set = sets[index]!!
      set.remove(value)

      if (set.size > 0) {
        if (lastNonEmpty != i) {
          val previous = indices[lastNonEmpty]
          indices[lastNonEmpty] = index
          indices[i] = previous
        }
        lastNonEmpty++
      }
    }
    // The slots of dropped keys lose their key reference, but their sets are kept.
    for (i in lastNonEmpty until size) {
      values[indices[i]] = null
    }
    size = lastNonEmpty
  }

  /** Returns the position of [key], or `-(insertion point + 1)` when it is absent. */
  fun indexOf(key: Any?): Int {
    // Different objects can share an identity hash code, so a match on the hash alone needs
    // scanIdentity.
    val keyIdentityHashCode = System.identityHashCode(key)
    var low = 0
    var high = size - 1
    while (low <= high) {
      val mid = (low + high) ushr 1

      val setKey = values[indices[mid]]!!
      val setKeyIdentityHashCode = System.identityHashCode(setKey)
      when {
        setKeyIdentityHashCode < keyIdentityHashCode -> low = mid + 1
        setKeyIdentityHashCode > keyIdentityHashCode -> high = mid - 1
        key === setKey -> return mid
        else -> return scanIdentity(mid, key, keyIdentityHashCode)
      }
    }
    // For example, if the key belongs at position 3, this returns -4.
    return -(low + 1)
  }

  /**
   * Scan both directions from an index already proven to hold a key with an equal identity hash code
   * for a key with referential equality.
   */
  private fun scanIdentity(mid: Int, key: Any?, keyIdentityHashCode: Int): Int {
    for (lo in mid - 1 downTo 0) {
      val local = values[indices[lo]]!!
      when {
        local === key -> return lo
        System.identityHashCode(local) != keyIdentityHashCode -> break
      }
    }
    for (hi in mid + 1 until size) {
      val local = values[indices[hi]]!!
      when {
        local === key -> return hi
        // The new key then goes after the run of keys that share its hash code.
        System.identityHashCode(local) != keyIdentityHashCode -> return -(hi + 1)
      }
    }
    return -(size + 1)
  }

  private companion object {
    /**
     * The starting capacity of all three arrays.
     */
    const val DEFAULT_SIZE = 50
  }
}
