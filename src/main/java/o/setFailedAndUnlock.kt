/*
 * Sets failed before unlocking, so the next holder of the mutex sees the flag.
 */
package o

public fun TabState.setFailedAndUnlock() {
    this.failed = true
    this.mutex.unlock()
}
