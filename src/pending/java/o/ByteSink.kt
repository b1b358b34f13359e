/*
 * Sink contract that joins RawSink with WritableByteChannel, gives access to its Buffer and adds
 * writers for ints, shorts, longs, decimal longs, UTF-8 text, byte arrays and ByteStrings. Most
 * writers return a ByteSink so calls can be chained, and every method except getBuffer declares
 * IOException.
 */
package o

import java.io.IOException
import java.nio.channels.WritableByteChannel
import okio.ByteString

interface ByteSink : RawSink, WritableByteChannel {

    fun getBuffer(): Buffer

    @Throws(IOException::class)
    fun emit(): ByteSink

    /**
     * Unlike the other writers, writeAll returns a Long instead of a sink.
     */
    @Throws(IOException::class)
    fun writeAll(source: RawSource): Long

    @Throws(IOException::class)
    fun emitCompleteSegments(): ByteSink

    @Throws(IOException::class)
    fun writeInt(i: Int): ByteSink

    @Throws(IOException::class)
    fun writeUtf8(string: String): ByteSink

    @Throws(IOException::class)
    fun write(source: ByteArray): ByteSink

    @Throws(IOException::class)
    fun writeByte(b: Int): ByteSink

    @Throws(IOException::class)
    fun write(byteString: ByteString): ByteSink

    @Throws(IOException::class)
    fun write(source: ByteArray, offset: Int, byteCount: Int): ByteSink

    @Throws(IOException::class)
    override fun flush()

    @Throws(IOException::class)
    fun writeShort(s: Int): ByteSink

    @Throws(IOException::class)
    fun writeDecimalLong(v: Long): ByteSink

    @Throws(IOException::class)
    fun writeLongLe(v: Long): ByteSink
}
