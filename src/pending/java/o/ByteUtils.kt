/*
 * Byte-level helpers for bounds checks, byte-range comparison, hex formatting, byte-order reversal
 * and a sentinel count that callers swap for a full length. One DataBuffer.Cursor lives at file
 * level; currentSharedBuffer hands it out and nonSharedBuffer swaps it for a fresh one.
 */
package o

import okio.ByteString

private val sharedBuffer = DataBuffer.Cursor()

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
  // Infix or binds tighter than <, so (offset or byteCount) is negative when either is;
  // subtracting avoids overflow, e.g. size=10, offset=4, byteCount=7 gives 6 < 7 and throws.
  if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
    throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
  }
}

fun ByteArray.rangeEquals(
  offset: Int,
  other: ByteArray,
  otherOffset: Int,
  byteCount: Int
): Boolean {
  // A byteCount of zero returns true without reading either array.
  for (i in 0 until byteCount) {
    if (this[i + offset].toInt() != other[i + otherOffset].toInt()) return false
  }
  return true
}

fun byteToHex(b: Byte) = buildString(2) {
  append(HexDigits.chars()[b.toInt().shr(4).and(0xf)])
  append(HexDigits.chars()[b.toInt().and(0xf)])
}

/**
 * Zero gives eight zero nibbles, all stripped, so ifEmpty returns "0".
 */
fun intToHex(i: Int) = buildString(8) {
  // Emit all eight nibbles, most significant first; leading zeros are stripped afterwards.
  for (n in 28 downTo 0 step 4) {
    append(HexDigits.chars()[i.shr(n).and(0xf)])
  }
}.dropWhile { it == '0' }.ifEmpty { "0" }

fun currentSharedBuffer(): DataBuffer.Cursor = sharedBuffer

/**
 * Gives callers a cursor distinct from the file-level one whenever they pass that one in.
 */
fun DataBuffer.Cursor.nonSharedBuffer(): DataBuffer.Cursor {
  return when {
    this === sharedBuffer -> DataBuffer.Cursor()
    else -> this
  }
}

private const val UNSET_VALUE = -1234567890

fun unsetValue() = UNSET_VALUE

/**
 * A byteCount equal to unsetValue() means the whole ByteString or array length.
 */
fun sizeOrDefault(string: ByteString, byteCount: Int) =
  if (byteCount == UNSET_VALUE) string.size else byteCount

fun sizeOrDefault(bytes: ByteArray, byteCount: Int) =
  if (byteCount == UNSET_VALUE) bytes.size else byteCount

fun reverseBytes(s: Short): Short =
  ((s.toInt() and 0xff00).ushr(8) or (s.toInt() and 0x00ff).shl(8)).toShort()

/**
 * -0x1000000 is the top-byte mask; ushr fills with zeros so the sign bit is not spread, e.g.
 * 0x12345678 becomes 0x78563412.
 */
fun reverseBytes(i: Int): Int =
  (i.and(-0x1000000).ushr(24) or i.and(0x00ff0000).ushr(8) or
    i.and(0x0000ff00).shl(8) or i.and(0x000000ff).shl(24))

fun reverseBytes(v: Long): Long =
  (v.and(-0x100000000000000L).ushr(56) or
    v.and(0x00ff000000000000L).ushr(40) or
    v.and(0x0000ff0000000000L).ushr(24) or
    v.and(0x000000ff00000000L).ushr(8) or
    v.and(0x00000000ff000000L).shl(8) or
    v.and(0x0000000000ff0000L).shl(24) or
    v.and(0x000000000000ff00L).shl(40) or
    v.and(0x00000000000000ffL).shl(56))
