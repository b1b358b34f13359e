/*
 * Resolves a client's session, marks the selected tab state as succeeded or failed and unlocks it,
 * then passes a connection handle to the matching callback.
 */
package o

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Looks up the session for this client; without one, falls back to the session held in wrapper.
public suspend fun Client.connectClient(scope: CoroutineScope,
                                                      onSuccess: Function1<ConnectionHandle,
                                                                                     Unit>,
                                                      context: Function1<ConnectionHandle, Unit>?,
                                                      wrapper: Ref.ObjectRef<Session2>,
                                                      selected: TabState): Unit? {
    return Connector.findSession(this)?.let {
        it.status.enable = true
        it.status.inUse = true
        // Unlocking runs in a launched coroutine, so it may happen after onSuccess returns.
        scope.launch {
            selected.setSucceededAndUnlock()
        }
        onSuccess(ConnectionHandle.from(it.rawHandle))
    } ?: run {
        scope.launch {
            selected.setFailedAndUnlock()
        }
        // Returns null when context is null; otherwise the fallback handle comes from wrapper's
        // current element.
        context?.invoke(ConnectionHandle.from(wrapper.element.rawHandle))
    }
}
