package o

/** A map of keys to values kept in parallel arrays. */
class ParallelArrayMap {
    private var keys: Array<Any?> = arrayOfNulls(8)

    /** The values, at the indexes of their keys. */
    var values: Array<Any?> = arrayOfNulls(8)
        private set

    private var size = 0

    /** The index of a key, or -1 when it is absent. */
    fun indexOf(key: Any): Int {
        for (i in 0 until size) {
            if (keys[i] == key) return i
        }
        return -1
    }

    /** Puts a value under a key. */
    fun put(key: Any, value: Any?) {
        val index = indexOf(key)
        if (index >= 0) {
            values[index] = value
            return
        }
        if (size == keys.size) {
            keys = keys.copyOf(size * 2)
            values = values.copyOf(size * 2)
        }
        keys[size] = key
        values[size] = value
        size++
    }
}
