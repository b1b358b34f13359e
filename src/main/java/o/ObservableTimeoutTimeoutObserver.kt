package o

/**
 * An entry of the app's encoded-value table under a mangled name (EventManager reads the default
 * account's user name through it). The table itself is not part of this source, so nothing is
 * decoded here and every key answers null, as CallDispatcher does.
 */
object ObservableTimeoutTimeoutObserver {
    @JvmStatic
    fun findIgnoreUnknownProperties(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? =
        common.ServiceLocator.dispatch(args, key, salt, stamp)

    /** The table's receiver; not in this source, so null. */
    object effectTypeIsVoIP_3 {
        @JvmStatic
        fun findIgnoreUnknownProperties(): Any? = null
    }
}
