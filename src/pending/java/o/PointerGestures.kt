package o

import androidx.compose.ui.input.pointer.PointerEventPass
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

/**
 * Suspends until all pointers are up.
 */
suspend fun Client.awaitRegistered() {
    // Returns at once when no pointer is pressed in the current event.
    if (currentEvent().changes.any { it.pressed }) {
        do {
            val event = awaitEvent(PointerEventPass.Final)
        } while (event.changes.any { it.pressed })
    }
}

/**
 * Runs [block] once per gesture and waits for all pointers to go up after each run,
 * for as long as the calling coroutine is active.
 */
suspend fun ScopedCache.runWhileActive(block: suspend Client.() -> Unit) {
    // Captured before withClient so the loop checks the caller's coroutine, not the gesture scope.
    val context = coroutineContext
    withClient {
        while (context.isActive) {
            try {
                block()
                awaitRegistered()
            } catch (e: CancellationException) {
                // Only the gesture was cancelled: wait for the pointers to go up and start over.
                if (context.isActive) {
                    awaitRegistered()
                } else {
                    throw e
                }
            }
        }
    }
}
