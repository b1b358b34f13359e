package o

import okio.Buffer
import okio.Sink
import okio.Timeout

/** Sink that skips every byte written to it. */
class DiscardingSink : Sink {
  override fun write(source: Buffer, byteCount: Long) {
    source.skip(byteCount)
  }

  /**
   * Nothing is buffered, so flush and close have no work to do.
   */
  override fun flush() = Unit

  override fun timeout(): Timeout = Timeout.NONE

  override fun close() = Unit
}
