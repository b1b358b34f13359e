package app

/** A measured size, its width and height packed in one long (width in the high 32 bits, height in the low). */
class SizeInfo(private val packed: Long) {
    fun value(): Long = packed
}
