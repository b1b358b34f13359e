package o

import java.io.EOFException

/**
 * Shared array: a caller that writes into the result of hexDigits() changes it for every later
 * caller.
 */
private val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/** Byte values of every character in `0123456789abcdef`.  */
internal fun hexDigits() = HEX_DIGITS

/**
 * Returns true if the bytes of this segment chain, starting at [segmentPos], equal
 * `bytes` from [bytesPos] up to [bytesLimit].
 */
internal fun Segment.rangeEquals(
    segmentPos: Int,
    bytes: ByteArray,
    bytesPos: Int,
    bytesLimit: Int,
): Boolean {
    // The caller must make sure the chain holds at least bytesLimit - bytesPos bytes from
    // segmentPos, because this loop never checks for the end of the data.
    var pos = segmentPos
    var otherPos = bytesPos
    var segment = this
    var data = segment.data
    var limit = segment.limit

    while (otherPos < bytesLimit) {
        if (pos == limit) {
            segment = segment.next!!
            data = segment.data
            pos = segment.pos
            limit = segment.limit
        }

        if (data[pos] != bytes[otherPos]) return false
        pos++
        otherPos++
    }

    return true
}

@Throws(EOFException::class)
internal fun ByteSource.readPrefixedString(byteCount: Long): String {
    // byteCount is the offset of the '\n'. For "ab\r\n", byteCount is 3 and getByte(2) is '\r', so
    // 2 bytes are read and 2 skipped.
    return if (byteCount > 0 && getByte(byteCount - 1) == '\r'.code.toByte()) {
        // Read a string, skipping the terminal \r\n.
        val string = readString(byteCount - 1, Charsets.UTF_8)
        skip(2)
        string
    } else {
        // Read a string, skipping the terminal \n.
        val string = readString(byteCount, Charsets.UTF_8)
        skip(1)
        string
    }
}

internal fun ByteSource.select(options: Options): Int {
    return selectIndex(options, false)
}

internal fun ByteSource.selectIndex(options: Options, selectTruncated: Boolean): Int {
    // For an empty buffer, -2 means truncated and -1 means no match.
    val firstSegment = head ?: return if (selectTruncated) -2 else -1

    var segment: Segment? = firstSegment
    var data: ByteArray = firstSegment.data
    var pos: Int = firstSegment.pos
    var limit: Int = firstSegment.limit

    val trie = options.trie
    var triePos = 0

    var prefixIndex = -1

    navigate@ while (true) {
        // Each node starts with two ints. The first is -n for a run of n bytes to scan, or n for n
        // choices. The second is a prefix index, or -1.
        val scanOrSelect: Int = trie[triePos++]

        val possiblePrefixIndex: Int = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            // This keeps the deepest option matched so far, which is returned when a later byte
            // fails to match.
            prefixIndex = possiblePrefixIndex
        }

        // This check comes after reading the node's prefix index, so an option that ends exactly
        // at the buffer's end still counts.
        if (segment == null) break

        val nextStep: Int

        if (scanOrSelect < 0) {
            // Scan a run of bytes; every byte must match.
            val trieLimit = triePos + -scanOrSelect
            while (true) {
                val byteChar = data[pos++].toInt() and 0xff
                if (byteChar != trie[triePos++]) {
                    return prefixIndex
                }
                val scanComplete = triePos == trieLimit

                if (pos == limit) {
                    segment = segment!!.next!!
                    pos = segment.pos
                    data = segment.data
                    limit = segment.limit

                    // Segments form a circular list, so coming back to firstSegment means every
                    // byte has been consumed.
                    if (segment === firstSegment) {
                        if (!scanComplete) break@navigate // The buffer ended mid-scan.
                        segment = null // No more segments! Cause an early exit.
                    }
                }

                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Select one of several children by the next byte.
            val selectChoiceCount = scanOrSelect
            val byteChar = data[pos++].toInt() and 0xff
            val selectLimit = triePos + selectChoiceCount
            while (true) {
                if (triePos == selectLimit) {
                    return prefixIndex // no match; the prefixIndex contains the default value
                }
                if (byteChar == trie[triePos]) {
                    // The choices hold n bytes followed by n steps, so the step for the byte at i
                    // is at i + n.
                    nextStep = trie[triePos + selectChoiceCount]
                    break
                }
                triePos++
            }

            if (pos == limit) {
                segment = segment!!.next!!
                pos = segment.pos
                data = segment.data
                limit = segment.limit

                if (segment === firstSegment) {
                    segment = null // No more segments! Cause an early exit.
                }
            }
        }

        // A non-negative step is a result; a negative one is the trie position to continue from.
        if (nextStep >= 0) return nextStep
        triePos = -nextStep
    }

    // The buffer is exhausted.
    return if (selectTruncated) -2 else prefixIndex
}

/**
 * Attaches [cursor] to this buffer for read-write access and returns it.
 *
 * Throws if the cursor is already attached to a buffer.
 */
fun ByteSource.attachCursor(cursor: ByteSource.Cursor): ByteSource.Cursor {
    val unsafeCursor = cursor.prepare()
    // A cursor may be attached to only one buffer at a time.
    check(unsafeCursor.buffer == null) { "already attached to a buffer" }
    unsafeCursor.buffer = this
    unsafeCursor.readWrite = true
    return unsafeCursor
}
