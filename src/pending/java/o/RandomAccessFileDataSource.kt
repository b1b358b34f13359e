/*
 * Reads from a RandomAccessFile at a given offset into a caller's buffer, and reports end of file.
 */
package o

import java.io.RandomAccessFile

class RandomAccessFileDataSource(private val file: RandomAccessFile) : RandomAccessSource(false) {
    /**
     * Synchronized because readAt seeks and then reads, and both steps share the file's position.
     */
    @Synchronized
    override fun readSize() = file.length()

    @Synchronized
    override fun readAt(sourceOffset: Long, target: ByteArray, targetOffset: Int, size: Int): Int {
        file.seek(sourceOffset)
        var bytesRead = 0
        // One read call may return fewer bytes than asked, so this loops. For example, asking for
        // 100 bytes starting 10 bytes before the end yields 10.
        while (bytesRead < size) {
            val read = file.read(target, targetOffset + bytesRead, size - bytesRead)
            if (read != -1) bytesRead += read else {
                // Returns -1 only when nothing was read, so a short read still returns its partial
                // count.
                return if (bytesRead == 0) -1 else bytesRead
            }
        }
        return bytesRead
    }

    @Synchronized
    override fun closeFile() = file.close()

}
