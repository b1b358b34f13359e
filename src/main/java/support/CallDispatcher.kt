package support

/**
 * The app's reflective call table: [instance] resolves the receiver and [dispatch] calls the entry
 * for a key. The table itself is not part of this source, so nothing is decoded here and every
 * key answers null.
 */
object CallDispatcher {
    val instance = Resolver()

    @JvmStatic
    fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = null

    class Resolver {
        fun resolve(): Any? = null
    }
}
