package o

/** Where a job held by a o.PendingJobHolder is enqueued from. */
interface EnqueueSource
