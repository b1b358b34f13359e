package o

/** A map of keys to values kept in parallel arrays (a mangled name of the first commit's). */
class d9 {
    private var keys: Array<Any?> = arrayOfNulls(8)

    /** The values, at the indexes of their keys. */
    var ProtoBufTypeBuilder: Array<Any?> = arrayOfNulls(8)
        private set

    private var size = 0

    /** The index of a key, or -1 when it is absent. */
    fun ProtoBufTypeBuilder(key: Any): Int {
        for (i in 0 until size) {
            if (keys[i] == key) return i
        }
        return -1
    }

    /** Puts a value under a key. */
    fun BuiltInFictitiousFunctionClassFactory(key: Any, value: Any?) {
        val index = ProtoBufTypeBuilder(key)
        if (index >= 0) {
            ProtoBufTypeBuilder[index] = value
            return
        }
        if (size == keys.size) {
            keys = keys.copyOf(size * 2)
            ProtoBufTypeBuilder = ProtoBufTypeBuilder.copyOf(size * 2)
        }
        keys[size] = key
        ProtoBufTypeBuilder[size] = value
        size++
    }
}
