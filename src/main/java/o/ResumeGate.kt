package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ResumeGate {

    val lock = Any()
    val waiters = mutableListOf<Continuation<Unit>>()
    /**
     * Starts open, so await returns at once until something sets opened to false.
     */
    var opened = true

    fun isOpen(): Boolean = synchronized(lock) { opened }

    val released = mutableListOf<Continuation<Unit>>()

    // Suspends until resumed by whoever opens the gate; returns at once if it is already open
    suspend fun await() {
        if (isOpen()) return

        suspendCancellableCoroutine<Unit> { cont ->
            val openNow = synchronized(lock) { if (!opened) waiters += cont; opened }
            if (openNow) cont.resume(Unit)
            // Removes a cancelled waiter so it is never resumed later.
            cont.invokeOnCancellation { synchronized(lock) { waiters -= cont } }
        }
    }
}
