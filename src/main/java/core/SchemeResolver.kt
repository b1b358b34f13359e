package core

/**
 * The scheme header's entry of the encoded-value table (README "Hidden strings and code"): like
 * the app's other lookups it answers null, and config's current value is null.
 */
object SchemeResolver {
    val config = Config()

    @JvmStatic
    fun resolve(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? = null

    /** The current configuration the scheme is resolved with. */
    class Config {
        fun current(): Any? = null
    }
}
