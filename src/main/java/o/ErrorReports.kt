package o

/** Reports a failure the app recovers from, as common.ErrorReporter does. */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) = common.ErrorReporter.report(e)

    /** A failure nothing caught, such as one ending a coroutine. */
    @JvmStatic
    fun logUncaught(e: Throwable) = common.ErrorReporter.report(e)

    /** A failed request, with the HTTP status it ended with. */
    @JvmStatic
    fun reportWithCode(e: Throwable, code: String) = common.ErrorReporter.logError(e, "HTTP $code")

    @JvmStatic
    fun logError(e: Throwable, reason: String) = common.ErrorReporter.logError(e, reason)
}
