package core

/**
 * Starts the background sync when the app comes to the foreground. No sync work of this source is
 * scheduled through it yet, so start has nothing to run.
 */
object SyncScheduler {
    @JvmStatic
    fun start() {
    }
}
