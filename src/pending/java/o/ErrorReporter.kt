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
}
