package o

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

internal class FixedLengthSource(
  delegate: Source,
  private val expectedLength: Long,
  private val exactLength: Boolean
) : ForwardingSource(delegate) {
  private var bytesRead = 0L

  override fun read(sink: Buffer, byteCount: Long): Long {
    var byteCount = byteCount

    // Past the expected length already: read nothing so the check below fails.
    val bytesReadBefore = bytesRead
    // Reading zero bytes keeps bytesRead over the limit, so the check below throws again.
    if (bytesReadBefore > expectedLength) {
      byteCount = 0L
    } else if (exactLength) {
      val remainingBytes = expectedLength - bytesReadBefore
      // In exact mode the delegate is not read once the expected length is reached.
      if (remainingBytes == 0L) return -1L
      byteCount = minOf(byteCount, remainingBytes)
    }

    val read = super.read(sink, byteCount)
    if (read != -1L) bytesRead += read

    // Fail if the source ended early or produced more bytes than expected.
    if (bytesRead < expectedLength && read == -1L || bytesRead > expectedLength) {
      if (read > 0L && bytesRead > expectedLength) {
        // Keep only the bytes up to the expected length in the sink.
        val bytesWrongfullyRead = sink.size - (bytesRead - expectedLength)
        val exceedingDataBuffer = Buffer()
        exceedingDataBuffer.writeAll(sink)
        sink.write(exceedingDataBuffer, bytesWrongfullyRead)
        exceedingDataBuffer.skip(exceedingDataBuffer.size)
      }
      throw IOException("expected $expectedLength bytes but got $bytesRead")
    }

    return read
  }
}
