package o

/** Gives the key of an item. */
interface KeyExtractor {
    fun key(item: Any?): Any?
}
