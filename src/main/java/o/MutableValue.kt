package o

/** A value that can be replaced. */
interface MutableValue<T> {
    fun update(value: T)
}
