/*
 * Produces an IntKey holding its fixed key for any source; two providers are equal exactly when
 * their keys match.
 */
package o

internal class IntKeyProvider<T>(@JvmField val key: Int = 0) : KeyProvider<T> {

    override fun <V : VectorData> createKey(source: SourceFile<T, V>): KeySpec<V> = IntKey(key)

    override fun equals(other: Any?): Boolean {
        if (other !is IntKeyProvider<*>) return false
        return other.key == key
    }

    override fun hashCode(): Int = key
}
