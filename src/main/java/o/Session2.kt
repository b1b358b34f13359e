package o

/** A connection session: its raw handle and its status flags. */
class Session2(@JvmField val rawHandle: Long) {
    /** Whether the session is enabled and in use. */
    class Status {
        @JvmField var enable: Boolean = false
        @JvmField var inUse: Boolean = false
    }

    @JvmField val status: Status = Status()
}
