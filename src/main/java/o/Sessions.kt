package o

/** The session of the node's requests, whose credentials RetryAuthenticator asks to refresh. */
object Sessions {
    private val manager = Manager()

    fun manager(): Manager = manager

    /**
     * Refreshes the session's credentials. The node's auth headers come with the event on each
     * call and no refresh token exists, so there is nothing to refresh: it answers false.
     */
    class Manager {
        suspend fun refresh(): Boolean = false
    }
}
