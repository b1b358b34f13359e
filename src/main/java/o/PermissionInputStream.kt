/*
 * Adapts an okio Buffer to InputStream, removing bytes from the buffer as they are read.
 */
package o

import java.io.EOFException
import java.io.InputStream
import okio.Buffer

class PermissionInputStream(private val permission: Buffer) : InputStream() {
    @Throws(EOFException::class)
    override fun read(): Int {
        if (permission.size > 0L) {
            // Masking with 0xFF turns a byte of -1 into 255, which leaves -1 free to mean end of
            // stream.
            return permission.readByte().toInt() and 0xFF
        }
        return -1
    }

    override fun read(bs: ByteArray, i: Int, i1: Int): Int {
        // Buffer.read returns -1 when the buffer is empty, matching InputStream's end-of-stream
        // rule.
        return permission.read(bs, i, i1)
    }

    override fun available(): Int {
        // The buffer's size is a Long and available must return an Int, so sizes above
        // Int.MAX_VALUE are capped.
        return minOf(permission.size, Int.MAX_VALUE.toLong()).toInt()
    }

    override fun toString(): String {
        return "$permission.inputStream()"
    }

    override fun close() {
        // Nothing to release; the buffer stays usable
    }
}
