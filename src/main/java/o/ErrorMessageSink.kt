package o

/**
 * Swallows a failure; only its message is read.
 */
internal class ErrorMessageSink(
    private val owner: CachedResponseLoader
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        ignoreError(e)
    }

    private fun ignoreError(e: Throwable) {
        // The message is read and discarded, so the failure goes unreported.
        e.message
    }
}
