/*
 * Declares a closeable, flushable sink that writes a given byte count from an okio buffer and
 * exposes its timeout; write, flush and close each declare IOException.
 */
package common

import java.io.Closeable
import okio.Buffer as DataBuffer
import okio.Timeout as SinkTimeout
import java.io.Flushable
import java.io.IOException

interface DataSink : Closeable, Flushable {
    /**
     * Returns the timeout used when operating this sink.
     */
    fun timeout(): SinkTimeout

    @Throws(IOException::class)
    fun write(source: DataBuffer, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    @Throws(IOException::class)
    override fun close()
}
