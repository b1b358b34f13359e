package o

/** A sequence of items under an id. */
open class IdentifiedSequence(val id: String, val items: Sequence<Any?>)
