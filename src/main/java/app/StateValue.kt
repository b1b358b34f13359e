package app

/** A value that can be set (and read back). */
class StateValue<T>(private var current: T) {
    fun set(value: T) {
        current = value
    }

    fun get(): T = current
}
