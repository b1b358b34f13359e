package common

/** The cursor of a string decryption pass: the seed it started from and the position in the input. */
class DecryptionState {
    @JvmField
    var seed: Int = 0

    @JvmField
    var index: Int = 0
}
