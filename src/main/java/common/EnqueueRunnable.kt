/*
 * Running it offers the task to the worker's queue, throws if the queue refuses, then asks the
 * worker to drain.
 */
package common

class EnqueueRunnable(
    @JvmField val worker: TaskQueueHolder,
    @JvmField val task: Runnable,
) : Runnable {
    override fun run() {
        if (!worker.queue.offer(task)) {
            throw IllegalStateException(
                "cannot enqueue any more runnables",
            )
        }
        worker.drain()
    }
}
