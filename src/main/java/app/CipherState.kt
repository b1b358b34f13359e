package app

/**
 * The digraph state of the string-hiding code (the two characters of a pair and their places in
 * the table). Its table lookups are named by hidden strings, which are not decoded here.
 */
class CipherState {
    @JvmField
    var index = 0

    @JvmField
    var firstChar = 0.toChar()

    @JvmField
    var secondChar = 0.toChar()

    @JvmField
    var firstRow = 0

    @JvmField
    var secondRow = 0

    @JvmField
    var firstColumn = 0

    @JvmField
    var secondColumn = 0
}
