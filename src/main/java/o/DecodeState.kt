package o

/** The position of the string-hiding code while it rebuilds a string. */
class DecodeState {
    @JvmField
    var length = 0

    @JvmField
    var index = 0

    @JvmField
    var current = 0.toChar()

    @JvmField
    var previous = 0.toChar()

    @JvmField
    var count = 0

    @JvmField
    var shift = 0

    /** The key character the last round left. */
    @JvmField
    var lastChar = 0.toChar()
}
