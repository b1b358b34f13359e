package app

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A named action with its params ("blocks:insert" with its "target" and "block", "set-loading", ...) sent to the open lists. */
class CustomAction(val name: String, val params: Map<String, Any?> = emptyMap())

/** Hands custom actions to the lists that listen; actions sent while nobody listens are dropped. */
object CustomActionBus {
    private val _actions = MutableSharedFlow<CustomAction>(extraBufferCapacity = 64)

    val actions: SharedFlow<CustomAction> = _actions.asSharedFlow()

    fun send(action: CustomAction) {
        _actions.tryEmit(action)
    }
}
