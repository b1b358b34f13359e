package o

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends the calling coroutine until "lifecycle" reaches
 * [Lifecycle.State.STARTED][androidx.lifecycle.Lifecycle.State.STARTED]. If "lifecycle" is
 * already at this state or has progressed past it, it will return immediately without suspending.
 * The observer added while waiting is removed again afterwards.
 *
 * @param [lifecycle] The lifecycle to observe for the state.
 */
suspend fun whenStarted(lifecycle: Lifecycle) {
    // Fast path: STARTED or later returns without adding an observer.
    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
        return
    }
    // Held outside the coroutine so the finally block can remove it after both resume and
    // cancellation.
    var observer: DefaultLifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val o = object : DefaultLifecycleObserver {
                override fun onStart(source: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }
            observer = o
            lifecycle.addObserver(o)
        }
    } finally {
        observer?.let { lifecycle.removeObserver(it) }
    }
}
