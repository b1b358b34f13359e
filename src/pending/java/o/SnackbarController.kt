/*
 * Shows one snackbar at a time. showSnackbar holds a mutex, hands a SnackbarDataImpl to
 * snackbarState.setCurrentSnackbarData, and suspends until that data's performAction or dismiss
 * resumes it with ActionPerformed or Dismissed. Other callers wait on the mutex. Whether the wait
 * ends normally, fails or is cancelled, the finally block clears the state to null before the lock
 * is released.
 */
package o

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SnackbarController {
    @JvmField
    val snackbarState = FlagFactory.create<SnackbarData?>(null, MainDispatcher)
    private val mutex = Mutex()

    // The action label is handed on to the shown snackbar.
    suspend fun showSnackbar(
        message: String,
        actionLabel: String?,
        duration: SnackbarDuration
    ): SnackbarResult = mutex.withLock {
        try {
            suspendCancellableCoroutine { continuation ->
                val currentSnackbarData = SnackbarDataImpl(message, actionLabel, duration, continuation)
                snackbarState.setCurrentSnackbarData(currentSnackbarData)
            }
        } finally {
            snackbarState.setCurrentSnackbarData(null)
        }
    }

    private class SnackbarDataImpl(
        private val messageText: String,
        private val actionText: String?,
        private val durationValue: SnackbarDuration,
        private val continuation: CancellableContinuation<SnackbarResult>
    ) : SnackbarData {

        override fun message(): String = messageText
        override fun actionLabel(): String? = actionText
        override fun duration(): SnackbarDuration = durationValue

        /**
         * The isActive check stops a second resume after the first result or after cancellation,
         * so only the first of performAction or dismiss decides the result.
         */
        override fun performAction() {
            if (continuation.isActive) continuation.resume(SnackbarResult.ActionPerformed)
        }

        override fun dismiss() {
            if (continuation.isActive) continuation.resume(SnackbarResult.Dismissed)
        }
    }
}
