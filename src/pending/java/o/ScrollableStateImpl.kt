/*
 * Scroll state that hands every delta to onDelta: scroll blocks run under the mutex by priority,
 * while raw deltas skip it.
 */
package o

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.coroutineScope

class ScrollableStateImpl(private val onDelta: (Float) -> Unit) : ScrollableState {
    val mutatorMutex = MutatorMutex()

    val scrollScope = object : ScrollScope {
        override fun scrollBy(pixels: Float) {
            onDelta(pixels)
        }
    }

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ): Unit = coroutineScope {
        // Runs block with scrollScope as receiver, under mutatorMutex at the given priority.
        mutatorMutex.mutateWith(scrollScope, scrollPriority, block)
    }

    /**
     * Calls onDelta directly, without taking mutatorMutex.
     */
    override fun dispatchRawDelta(delta: Float) {
        onDelta(delta)
    }
}
