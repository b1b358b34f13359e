package o

/** What a request (or a reset) hands the event handler: its payload. */
class ListenerEvent private constructor(val payload: Any?) {
    companion object {
        @JvmStatic
        fun create(payload: Any?): ListenerEvent = ListenerEvent(payload)
    }

    /** Builds the payload of a reset, which carries nothing. */
    object Builder {
        @JvmStatic
        fun build(): Any? = null
    }

    /** Where an event comes from. */
    interface Source
}
