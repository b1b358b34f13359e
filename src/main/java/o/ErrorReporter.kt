package o

/**
 * Passes the message of a failure on to the loader.
 */
internal class ErrorReporter(
    private val owner: CachedResponseLoader
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        reportError(e)
    }

    private fun reportError(e: Throwable) {
        // Only the message is passed on, and it may be null.
        owner.onError(e.message)
    }

    /** Reports a failure the app recovers from, as common.ErrorReporter does. */
    companion object {
        @JvmStatic
        fun report(e: Throwable) = common.ErrorReporter.report(e)

        /** A coded failure, by its number and its i18n key. */
        @JvmStatic
        fun report(code: Int, key: String) = common.ErrorReporter.report("[$code] $key")

        /** A failure nothing caught, such as one ending a coroutine. */
        @JvmStatic
        fun logUncaught(e: Throwable) = common.ErrorReporter.report(e)

        /** A failed request, with the HTTP status it ended with. */
        @JvmStatic
        fun reportWithCode(e: Throwable, code: String) = common.ErrorReporter.logError(e, "HTTP $code")

        @JvmStatic
        fun logError(e: Throwable, reason: String) = common.ErrorReporter.logError(e, reason)
    }
}
