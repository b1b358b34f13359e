package o

/** Makes the key of a source file. */
interface KeyProvider<T> {
    fun <V : VectorData> createKey(source: SourceFile<T, V>): KeySpec<V>
}
