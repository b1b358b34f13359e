/*
 * Suspending wrapper that forwards to the tab state's execute call.
 */
package o

public suspend fun TabState.callExecute() {
    this.execute()
}
