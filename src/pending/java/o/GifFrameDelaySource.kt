package o

import okio.ByteString.Companion.decodeHex

/**
 * Passes GIF data through and rewrites frame delays below 2 to 10.
 */
internal class GifFrameDelaySource(
    delegate: ReadableSource
) : DelegatingSource(delegate) {

    private val buffer = DataBuffer()

    override fun read(sink: DataBuffer, byteCount: Long): Long {
        ensure(byteCount)

        // An empty buffer after ensure means the source has no more data; a zero-byte request
        // still answers 0 instead of end of stream.
        if (buffer.size == 0L) {
            return if (byteCount == 0L) {
                0L
            } else {
                -1L
            }
        }

        val header = header

        var readBytes = 0L

        while (true) {
            var headerPosition = -1L
            // Finds each candidate first byte, then checks the whole four-byte header there; the
            // loop stops when no candidate is left.
            do {
                headerPosition = buffer.indexOf(header.getByte(0), headerPosition + 1, Long.MAX_VALUE)

                if (headerPosition == -1L) {
                    break
                }
            } while (!ensure(header.size.toLong()) ||
                !buffer.rangeEquals(headerPosition, header, header.size)
            )

            if (headerPosition == -1L) {
                if (readBytes < byteCount) {
                    val remaining = byteCount - readBytes
                    val read = buffer.read(sink, remaining).coerceAtLeast(0)
                    readBytes += read
                }
                break
            }
            // pass through everything up to and including the header
            val read = buffer.read(sink, headerPosition + header.size).coerceAtLeast(0)
            readBytes += read

            // bytes 1 and 2 after the header hold the little-endian frame delay
            if (ensure(5) && buffer.getByte(4) == 0.toByte()) {
                // Little-endian: bytes 01 00 give delay 1, and 00 00 gives 0; both are rewritten
                // as 0A 00.
                val delay = buffer.getByte(2).toUByte().toInt() shl 8 or buffer.getByte(1).toUByte().toInt()

                if (delay < 2) {
                    // keep the packed fields byte and write a delay of 10 instead
                    sink.writeByte(buffer.getByte(0).toInt())
                    sink.writeByte(10)
                    sink.writeByte(0)

                    // drop the original packed fields and delay bytes
                    buffer.skip(3)
                }
            }
        }

        // Nothing copied is reported as end of stream.
        return if (readBytes == 0L) {
            -1L
        } else {
            readBytes
        }
    }

    private fun ensure(byteCount: Long): Boolean {
        val bufferSize = buffer.size
        if (bufferSize >= byteCount) {
            return true
        }

        val missingBytes = byteCount - bufferSize
        // True only if the source supplied every missing byte.
        return super.read(buffer, missingBytes) == missingBytes
    }

    private companion object {
        // block terminator followed by the graphic control extension introducer, label and block size
        @Deprecated("")
        private val header = "0021F904".decodeHex()
    }
}
