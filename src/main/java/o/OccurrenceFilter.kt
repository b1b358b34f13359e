package o

/** Filters the entries in place, and tells whether two items share a key. */
interface OccurrenceFilter {
    fun process(items: Entries)

    fun sameKey(o1: Any?, o2: Any?): Boolean

    /** The entries a filter may remove from while iterating. */
    interface Entries : MutableIterable<Any?>
}
