package o

// Subscriber callback that does nothing.
object EagerInitializer : SubscriberCallback {
	/**
	 * Empty body: readiness notifications are accepted and ignored.
	 */
	override fun onReady() {
	}
}
