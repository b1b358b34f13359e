package o

/**
 * The entry of the app's encoded-value table. The table itself is not part of this source, so
 * nothing is decoded here and every key answers null.
 */
object CallDispatcher {
    @JvmStatic
    fun receiver(): Any? = null

    /** The table's receiver as the third-party login names it; not in this source, so null. */
    object Target {
        @JvmStatic
        fun instance(): Any? = null
    }

    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? =
        common.ServiceLocator.dispatch(args, key, salt, stamp)

    @JvmStatic
    fun invoke(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? = dispatch(args, key, salt, stamp)
}
