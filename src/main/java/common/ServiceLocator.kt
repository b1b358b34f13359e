package common

/**
 * The app's reflective service table: [current] resolves the receiver and [dispatch] calls the
 * entry for a key. The table itself is not part of this source, so nothing is decoded here and
 * every key answers null.
 */
object ServiceLocator {
    val current = Resolver()

    @JvmStatic
    fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = null

    class Resolver {
        fun resolve(): Any? = null
    }
}
