/*
 * Forwards actions, requests and resets to two suspend callbacks while tracking one Snapshot.Value
 * in a MutableState. Actions replace it with a fresh value, while requests and resets clear it,
 * first passing the old value to the optional handler.
 */
package o

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StateEventDispatcher(private val actionHandler: suspend (CoroutineScope, ConnectionHandle) -> Unit, private val eventHandler: suspend (CoroutineScope, ListenerEvent) -> Unit, private val state: MutableState<Snapshot.Value?>, private val handler: Handler?) {
    suspend fun dispatchAction(scope: CoroutineScope, action: DispatchEvent.Action) {
        val mutableState: Snapshot.Value? = state.value
        if (mutableState != null) {
            handler?.handle(Snapshot.Ref(mutableState))
        }
        // The old value reaches the handler before the fresh one, and the state is updated before
        // the action callback runs.
        val value: Snapshot.Value = Snapshot.Value()
        handler?.handle(value)
        this.state.value = value
        this.actionHandler(scope, ConnectionHandle.create(action.payload))
    }

    suspend fun dispatchRequest(scope: CoroutineScope, request: DispatchEvent.Request) {
        val mutableState: Snapshot.Value? = state.value
        if (mutableState != null) {
            // Requests wrap the old value in Snapshot.Box, whereas resets wrap it in Snapshot.Ref.
            handler?.handle(Snapshot.Box(mutableState))
            this.state.value = null
        }
        this.eventHandler(scope, ListenerEvent.create(request.payload))
    }

    suspend fun dispatchReset(scope: CoroutineScope) {
        val mutableState2: Snapshot.Value? = state.value
        if (mutableState2 != null) {
            handler?.handle(Snapshot.Ref(mutableState2))
            this.state.value = null
        }
        // Resets carry no payload, so a default built event is forwarded instead.
        this.eventHandler(scope, ListenerEvent.create(ListenerEvent.Builder.build()))
    }
}
