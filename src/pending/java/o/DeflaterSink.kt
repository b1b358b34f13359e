/*
 * Compresses bytes written to it with a Deflater and writes the compressed output into a buffered
 * sink. write lends each head segment of the source buffer to the deflater in place and drains
 * output after each chunk. flush drains with SYNC_FLUSH and then flushes the sink. close finishes
 * the deflater, drains it, then ends the deflater and closes the sink. Segments and buffer sizes
 * are changed directly, so each segment's pos and limit must stay in step with its buffer's size.
 */
package o

import java.io.IOException
import java.util.zip.Deflater

/**
 * A sink that uses [DEFLATE][Deflater] to compress data written to it.
 *
 * # Sync Flush
 *
 * Each call to [flush] uses `SYNC_FLUSH` to force all data to be emitted to the underlying
 * stream.
 */
class DeflaterSink internal constructor(
    private val sink: BufferedSink,
    internal val deflater: Deflater,
) : Sink {
    private var closed = false

    constructor(sink: Sink, deflater: Deflater) : this(RealBufferedSink(sink), deflater)

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            val head = source.head!!
            // Bounded by both the bytes left to write and the readable bytes in the head segment;
            // for example, 10000 remaining with 8192 readable in the head deflates 8192 bytes on
            // this pass.
            val toDeflate = minOf(remaining, head.limit - head.pos).toInt()
            deflater.setInput(head.data, head.pos, toDeflate)

            // Deflate those bytes into sink.
            deflate(syncFlush = false)

            // Mark those bytes as read.
            source.size -= toDeflate.toLong()
            head.pos += toDeflate
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }

            remaining -= toDeflate.toLong()
        }
    }

    @Throws(IOException::class)
    internal fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer

        while (true) {
            val s = buffer.writableSegment(1)
            val deflated = if (syncFlush) {
                deflater.deflate(
                    s.data, s.limit, 8192 - s.limit,
                    Deflater.SYNC_FLUSH,
                )
            } else {
                deflater.deflate(s.data, s.limit, 8192 - s.limit)
            }
            if (deflated > 0) {
                s.limit += deflated
                buffer.size += deflated.toLong()
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                // An empty segment taken by writableSegment but left unused is returned to the
                // pool before leaving.
                if (s.pos == s.limit) {
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        deflate(syncFlush = true)
        sink.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // Each cleanup step runs even if an earlier one failed; only the first error is rethrown,
        // after closed is set.
        var thrown: Throwable? = null
        try {
            deflater.finish()
            deflate(syncFlush = false)
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        closed = true
        if (thrown != null) throw thrown
    }

    override fun timeout(): Timeout = sink.timeout()

    override fun toString() = "DeflaterSink($sink)"
}
