package o

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The view state of the live-stream controls: navigateToPoll asks them to open the poll tab once (a
 * new poll came); the controls clear it when they handle it. (The controls call it KeyEventListener2,
 * a name that the key event listener o.KeyEventListener2 already has.)
 */
class LiveStreamControlsState {
    val navigateToPoll: MutableState<Boolean> = mutableStateOf(false)
}
