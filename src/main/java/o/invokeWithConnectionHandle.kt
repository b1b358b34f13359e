/*
 * Passes this tab state and a handle wrapping sessionRef's raw handle to block.
 */
package o

public suspend fun TabState.invokeWithConnectionHandle(block: suspend (ConnectionBase, ConnectionHandle) -> Unit,
                                                                 sessionRef: Session2) {
    block.invoke(this, ConnectionHandle.from(sessionRef.rawHandle))
}
