/*
 * Cancels the wrapped Deferred, but only while it is still active.
 */
package o

import kotlinx.coroutines.Deferred

class DeferredCanceller(
    private val deferred: Deferred<PermanentFileId>,
) : CancelHandle {
    override fun cancel() {
        if (deferred.isActive) deferred.cancel()
    }
}
