package app

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A value that can be set from any thread and watched as a flow; null until first set. */
class ObservableValue<T> {
    private val state = MutableStateFlow<T?>(null)

    val flow: StateFlow<T?>
        get() = state

    fun setValue(value: T) {
        state.value = value
    }
}
