package o

/** A job waiting to run, as a o.PendingJobHolder keeps it. */
interface PendingJob
