package o

/** Reports a failure the app recovers from, as common.ErrorReporter does. */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) = common.ErrorReporter.report(e)

    /** A failure nothing caught, such as one ending a coroutine. */
    @JvmStatic
    fun logUncaught(e: Throwable) = common.ErrorReporter.report(e)

    @JvmStatic
    fun logError(e: Throwable, reason: String) = common.ErrorReporter.logError(e, reason)
}
