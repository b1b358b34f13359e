package core

import androidx.compose.runtime.MutableState

/**
 * Holds an ActivityDestroyState and can read the current one afresh (currentState).
 */
interface ActivityStateHolder {
    val state: MutableState<ActivityDestroyState>

    fun currentState(): ActivityDestroyState
}
