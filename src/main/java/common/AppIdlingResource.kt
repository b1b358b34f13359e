package common

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the app's pending background work (app scripts in flight), so a test can wait until the
 * app is idle.
 */
class AppIdlingResource {
    private val counter = AtomicInteger()

    val isIdleNow: Boolean
        get() = counter.get() <= 0

    fun increment() {
        counter.incrementAndGet()
    }

    fun decrement() {
        counter.decrementAndGet()
    }
}
