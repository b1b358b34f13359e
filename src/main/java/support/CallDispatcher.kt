package support

/**
 * The app's reflective call table under the name its callers use: [common.ServiceLocator]'s
 * receiver and entries (every key answers null).
 */
object CallDispatcher {
    val instance = common.ServiceLocator.current

    @JvmStatic
    fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? =
        common.ServiceLocator.dispatch(args, key, salt, stamp)
}
