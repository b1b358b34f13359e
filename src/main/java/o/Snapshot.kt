package o

/** The state a StateEventDispatcher keeps between events, and the records it hands its handler. */
class Snapshot {
    /** A kept state. */
    class Value

    /** A kept state that ended (it is followed by a new one or by none). */
    class Ref(val value: Value)

    /** A kept state that was cancelled by a request. */
    class Box(val value: Value)
}
