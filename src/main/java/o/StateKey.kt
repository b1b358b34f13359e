package o

/** The key a state of type [T] is cached under in a [Cache]. */
class StateKey<T>
