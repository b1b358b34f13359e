package o

/** The options a request is enqueued with (RequestHolder). */
interface NativeEnqueueOptions
