package common

/**
 * The event's nav docs by nav id, which [dispatch] reads through the app's encoded-value table.
 * The table itself is not part of this source, so nothing is decoded here and every key answers
 * null.
 */
object NavDocRegistry {
    /** The registry handed to [dispatch]. */
    @JvmStatic
    val instance: NavDocRegistry
        get() = this

    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? = null
}
