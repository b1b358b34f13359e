package o

/** What an action hands the action handler: its payload. */
class ConnectionHandle private constructor(val payload: Any?) {
    companion object {
        @JvmStatic
        fun create(payload: Any?): ConnectionHandle = ConnectionHandle(payload)
    }
}
