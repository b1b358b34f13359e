/*
 * Adapts a blocking InputStream into a Source by reading straight into the tail segment of the
 * caller's Buffer, checking the timeout before each read.
 */
package o

import java.io.IOException
import java.io.InputStream

internal class InputStreamSource(
    private val input: InputStream,
    private val sourceTimeout: Timeout
) : Source {

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        // A zero count returns at once, before the negative-count and timeout checks.
        if (byteCount == 0L) return 0
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        try {
            sourceTimeout.throwIfReached()

            val tail: Segment = sink.writableSegment(1)
            // Caps the read at the room left before offset 8192; with limit 8000 and byteCount
            // 1000, at most 192 bytes are read.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, a tail that holds no bytes is unlinked and recycled so no
                // empty segment stays in the buffer.
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // Only assertion errors matched by isAndroidGetsocknameError become IOException;
            // others are rethrown unchanged.
            if (e.isAndroidGetsocknameError()) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun timeout() = sourceTimeout

    override fun toString() = "source($input)"
}
