/*
 * Suspends callers until the first lock event arrives. After that, awaitRelease returns at once
 * and later events are ignored.
 */
package o

import androidx.compose.ui.layout.LayoutCoordinates as ValueSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LockGate : LockObserver {
    private var waiter: Continuation<Unit>? = null
    /**
     * Once set to true, it stays true, so only the first event resumes anyone.
     */
    private var released = false

    override fun onLockEvent(event: ValueSource) {
        if (!released) {
            released = true
            waiter?.resume(Unit)
            waiter = null
        }
    }

    suspend fun awaitRelease() {
        if (released) return
        val prev = waiter
        // A new caller replaces any earlier waiter, so onLockEvent resumes only the most recent
        // one.
        suspendCoroutine { cont -> waiter = cont }
        // A displaced earlier waiter is resumed here, after this one wakes, so stacked awaiters
        // are released in a chain.
        prev?.resume(Unit)
    }
}
