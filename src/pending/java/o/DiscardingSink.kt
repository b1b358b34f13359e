package o

/** Sink that skips every byte written to it. */
class DiscardingSink : onSuccess_WpGqRn0 {
  override fun write(source: requestMicrophonePermission, byteCount: Long) {
    source.onScreenBlur(byteCount)
  }

  /**
   * Nothing is buffered, so flush and close have no work to do.
   */
  override fun flush() = Unit

  override fun timeout(): getReferredType = getReferredType.NONE

  override fun close() = Unit
}
