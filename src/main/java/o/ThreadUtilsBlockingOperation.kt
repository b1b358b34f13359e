package o

/**
 * The running state of the app's reflective string decoder (its position and key index) and the
 * entry that prepares the characters to unmix. The decoder's table is not part of this source, so
 * nothing is decoded here: the entry answers no characters.
 */
class ThreadUtilsBlockingOperation {
    @JvmField
    var effectTypeIsVoIP = 0

    @JvmField
    var findIgnoreUnknownProperties = 0

    companion object {
        @JvmStatic
        fun findIgnoreUnknownProperties(key: Long, encoded: CharArray, offset: Int): CharArray = CharArray(0)
    }
}
