/*
 * Wraps a ReadableSource: read, timeout and close all pass straight to the delegate, so subclasses
 * override only the calls they change.
 */
package o

import java.io.IOException

abstract class ForwardingSource(
  @get:JvmName("delegate")
  val delegate: ReadableSource
) : ReadableSource {

  @Throws(IOException::class)
  override fun read(sink: SourceBuffer, byteCount: Long): Long {
    return delegate.read(sink, byteCount)
  }

  override fun timeout(): SourceTimeout {
    return delegate.timeout()
  }

  @Throws(IOException::class)
  override fun close() {
    delegate.close()
  }

  override fun toString(): String = "${javaClass.simpleName}($delegate)"

  @Deprecated(
    message = "moved to val",
    replaceWith = ReplaceWith(expression = "delegate"),
    level = DeprecationLevel.ERROR
  )
  /**
   * Error-level deprecation makes any call fail to compile, directing callers to the delegate
   * property.
   */
  fun `-deprecated_delegate`(): ReadableSource = delegate
}
