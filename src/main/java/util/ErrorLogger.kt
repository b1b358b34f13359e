package util

/** Logs an error under its source's name, with a message, and hands it to the app's error log. */
object ErrorLogger {
    @JvmStatic
    fun log(source: String, message: String, throwable: Throwable) {
        common.Logger.logError(source, message, throwable)
        common.ErrorLogger.log(throwable)
    }
}
