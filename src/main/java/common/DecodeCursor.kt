package common

/** The position of the string-hiding code while it rebuilds a string. */
class DecodeCursor {
    @JvmField
    var length = 0

    @JvmField
    var position = 0
}
