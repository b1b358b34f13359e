package o

/** Reports a failure the app recovers from, as common.ErrorReporter does. */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) = common.ErrorReporter.report(e)
}
