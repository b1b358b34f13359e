package app

/** Reads the parts of a packed size (width in the high 32 bits, height in the low). */
object SizeValues {
    /** The height: the extent the word cloud is laid out in. */
    @JvmStatic
    fun extentOf(packed: Long): Int = (packed and 0xffffffffL).toInt()
}
