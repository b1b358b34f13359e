package o

/** A pair of functions converting T to V and back. */
interface TwoWayVectorConverter<T, V> {
    fun convertToVector(): (T) -> V

    fun convertFromVector(): (V) -> T
}
