/*
 * Sets succeeded before unlocking; connectClient calls this when a session is found.
 */
package o

public fun TabState.setSucceededAndUnlock() {
    this.succeeded = true
    this.mutex.unlock()
}
