/*
 * Pairs an EnqueueSource with an atomically swappable pending-job slot.
 */
package o

import java.util.concurrent.atomic.AtomicReference

class PendingJobHolder(
    val source: EnqueueSource,
) {
    val pending: AtomicReference<PendingJob?> = AtomicReference(null)
}
