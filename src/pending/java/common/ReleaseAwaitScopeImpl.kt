/*
 * Waits on a mutex for a release signal: reset locks it and clears both flags, so tryAwaitRelease
 * suspends until the mutex is unlocked, then returns the released flag.
 */
package common

import kotlinx.coroutines.sync.Mutex

class ReleaseAwaitScopeImpl(private val density: Density2) : ReleaseAwaitScope, Density2 by density {
    var released = false
    var canceled = false

    val mutex = Mutex(locked = false)

    override suspend fun tryAwaitRelease(): Boolean {
        if (!released && !canceled) {
            // Suspends while the mutex is held elsewhere.
            mutex.lock()
            mutex.unlock()
        }
        return released
    }

    suspend fun reset() {
        mutex.lock()
        released = false
        canceled = false
    }
}
