package o

/** A document is about to open from the live stream (queued while the stream is live, before it opens). */
object DocumentOpenEvent : LiveStreamUiEvent
