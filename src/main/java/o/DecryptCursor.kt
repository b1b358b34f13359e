package o

/** The position of the string-hiding code's decoding loop: the text's length and the index reached. */
class DecryptCursor {
    @JvmField
    var length: Int = 0

    @JvmField
    var index: Int = 0
}
