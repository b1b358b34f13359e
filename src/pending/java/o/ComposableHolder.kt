/*
 * Builds a single restartable lambda once, when the object initializes, and getLambda hands out
 * that same instance. When called, the lambda either skips its group or renders the message
 * through Snackbars.snackbar with fixed arguments and the masked flags.
 */
package o

object ComposableHolder {
    private val lambda: Function3<SnackbarMessage, Composer, Int, Unit>

    init {
        val block = { message: SnackbarMessage, composer: Composer, flags: Int ->
            var dirty = flags
            if ((dirty and 0xe) == 0) {
                // The composer is asked whether message changed only when the caller left the 0xe
                // bits clear; the answer is recorded as 4 for changed and 2 for unchanged.
                dirty = dirty or (if (composer.changed(message)) 4 else 2)
            }
            if ((dirty and 0x5b) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                Snackbars.snackbar(message, null, false, null, 0L, 0L, 0L, 0.0f, composer, dirty and 0xe, 254)
            }
        }
        val composableLambda = RestartableLambda(996639038, false)
        composableLambda.update(block)
        @Suppress("UNCHECKED_CAST")
        lambda = composableLambda as Function3<SnackbarMessage, Composer, Int, Unit>
    }

    @JvmStatic
    fun getLambda(): Function3<SnackbarMessage, Composer, Int, Unit> {
        return lambda
    }
}
