/*
 * Sets succeeded before releasing the tab state's mutex, like setSucceededAndUnlock.
 */
package o

public fun TabState.markSucceededAndUnlock() {
    this.succeeded = true
    this.mutex.unlock()
}
