package support

/** The cursor of a string decoding pass: the position in the input and the last key value. */
class DecodeState {
    @JvmField
    var position: Int = 0

    @JvmField
    var value: Char = '\u0000'
}
