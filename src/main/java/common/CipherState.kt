package common

/**
 * The state of the string-hiding code's decoder: its seed and the position it is at. Its steps
 * are named by hidden strings, which are not decoded here.
 */
class CipherState {
    @JvmField
    var seed = 0

    @JvmField
    var index = 0
}
