package shared

/**
 * The app's native-call table, keyed like the reflective dispatchers. The table itself is not part
 * of this source, so nothing is decoded here and every key answers null.
 */
object NativeBridge {
    @JvmStatic
    fun native_onBookmarkMouseUpEvent(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? =
        common.ServiceLocator.dispatch(args, key, salt, stamp)
}
