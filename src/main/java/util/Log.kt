package util

/** The app's log: messages under one tag. */
object Log {
    @JvmStatic
    fun e(message: String, throwable: Throwable? = null) {
        common.Logger.error(message, throwable)
    }

    @JvmStatic
    fun d(message: String) {
        common.Logger.debug(message)
    }
}
