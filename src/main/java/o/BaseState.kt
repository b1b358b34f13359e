package o

/** The base of a state value; [EmptyState] passes no value. */
open class BaseState(@JvmField val value: Any?) {
    constructor() : this(null)
}
