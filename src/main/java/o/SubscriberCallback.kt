package o

/**
 * Told once its subscriber is ready (EagerInitializer).
 */
interface SubscriberCallback {
    fun onReady()
}
