/*
 * Adapts an OutputStream to a Sink. write drains the source buffer segment by segment into the
 * stream and checks the timeout before each segment. flush and close pass straight through to the
 * stream.
 */
package o

import java.io.IOException
import java.io.OutputStream

private class TimeoutSink(
    private val out: OutputStream,
    private val timeout: Timeout
): Sink {

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // Rejects a byteCount below zero or above the buffer's size before any byte is written.
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            // Write a single segment.
            val head = source.head!!
            // Copies at most what is left in the head segment. For example, a 10-byte write over a
            // 4-byte head writes 4 bytes, then carries on with the next segment.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            source.size -= toCopy

            // If we've sent all the bytes in this segment, abandon it.
            if (head.pos == head.limit) {
                // A fully written segment is unlinked and returned to the pool; a partly written
                // head stays in place for the next write.
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        out.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        out.close()
    }

    override fun timeout(): Timeout = timeout

    override fun toString() = "sink($out)"
}
