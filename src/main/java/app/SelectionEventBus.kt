/*
 * Publishes selection events to collectors through a shared flow. Each emit is launched in the
 * given scope, so callers never suspend.
 */
package app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SelectionEventBus(val scope: CoroutineScope) {
    /**
     * With no replay or buffer, emit waits for the current collectors, and an event sent with no
     * collectors is lost.
     */
    private val mutableEffects = MutableSharedFlow<SelectionEvent>()
    val effects: SharedFlow<SelectionEvent> = mutableEffects.asSharedFlow()

    fun emitSelected(text: String) {
        scope.launch {
            mutableEffects.emit(SelectionEvent.Selected(true, text))
        }
    }

    private fun emitToggled(flag: Boolean) {
        scope.launch {
            mutableEffects.emit(SelectionEvent.Toggled(flag))
        }
    }

}
