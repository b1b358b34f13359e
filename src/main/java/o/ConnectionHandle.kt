package o

/** A session's handle as the connection callbacks get it. */
class ConnectionHandle private constructor(val rawHandle: Long) {
    companion object {
        @JvmStatic
        fun from(rawHandle: Long): ConnectionHandle = ConnectionHandle(rawHandle)
    }
}
