package common

/**
 * Reports the failures the app recovers from: each goes to the system log with its stack trace, through [Logger].
 */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Logger.logError(e)
    }

    @JvmStatic
    fun reportError(e: Throwable) = report(e)

    @JvmStatic
    fun report(message: String) = reportMessage(message)

    @JvmStatic
    fun reportMessage(message: String) {
        Logger.error(message)
    }

    @JvmStatic
    fun logException(e: Throwable) = report(e)

    @JvmStatic
    fun log(e: Throwable) = report(e)

    @JvmStatic
    fun logError(e: Throwable) = report(e)

    @JvmStatic
    fun logError(e: Throwable, reason: String) {
        Logger.error(reason, e)
    }
}
