package o

/**
 * The diagnostics sign-in that every [TouchInterceptLayout] shares: once signed in, the gesture
 * opens the diagnostics screen without asking for the access code again.
 */
object DiagnosticSession {
    /** Whether the access code was accepted in this run of the app. */
    @Volatile
    var isSignedIn: Boolean = false
        private set

    /**
     * The entry of the session's encoded-call table, which the sign-in goes through. The table
     * itself is not part of this source, so nothing is dispatched here and every key answers null.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? =
        common.ServiceLocator.dispatch(args, key, salt, stamp)
}
