package o

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.mutableStateOf

/**
 * The state of a pull-to-refresh (AdaptiveSpeedController drives it from nested scrolling): whether
 * it is refreshing (state), whether a pull is in progress (flagState), how far the indicator is
 * pulled (position), and the mutex its moves run under (impl).
 */
internal class PullRefreshController {
    val state = mutableStateOf(false)
    val flagState = mutableStateOf(false)
    val position = mutableStateOf(0f)
    val impl = MutatorMutex()

    /** Moves the indicator by delta, never above the top. */
    suspend fun adjustBy(delta: Float) {
        position.value = (position.value + delta).coerceAtLeast(0f)
    }
}
