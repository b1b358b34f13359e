package shared

/**
 * The entry of the app's hidden strings. They are not part of this source, so nothing is decoded
 * here and every key answers null.
 */
object StringDecryptor {
    @JvmField
    val keyHolder = KeyHolder()

    @JvmStatic
    fun decrypt(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? = null

    class KeyHolder {
        fun keyValue(): Any? = null
    }
}
