package o

/** Tells listeners that the server answered with a 5xx or could not be reached (see ServerErrorInterceptor). */
class ServerEvent private constructor() {
    companion object {
        @JvmStatic
        fun create(): ServerEvent = ServerEvent()
    }
}
