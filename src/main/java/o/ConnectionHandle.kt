package o

/**
 * A handle: a session's raw handle as the connection callbacks get it (from), or what an action hands the action
 * handler, its payload (create).
 */
class ConnectionHandle private constructor(val rawHandle: Long, val payload: Any?) {
    companion object {
        @JvmStatic
        fun from(rawHandle: Long): ConnectionHandle = ConnectionHandle(rawHandle, null)

        @JvmStatic
        fun create(payload: Any?): ConnectionHandle = ConnectionHandle(0L, payload)
    }
}
