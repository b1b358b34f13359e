package o

/** A key that is an int. */
data class IntKey<V>(val key: Int) : KeySpec<V>
