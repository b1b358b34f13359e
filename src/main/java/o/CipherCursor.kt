package o

/** The read position and length of the string-hiding code while it rebuilds a string. */
class CipherCursor {
    @JvmField
    var position = 0

    @JvmField
    var length = 0
}
