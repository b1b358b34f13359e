package common

/**
 * An entry of the app's encoded-value table (the scan screen's brand and tenant come through it).
 * The table itself is not part of this source, so nothing is decoded here and every key answers
 * null, as ServiceLocator.dispatch does.
 */
object StringTable {
    val state = State()

    @JvmStatic
    fun decode(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? = ServiceLocator.dispatch(args, key, salt, stamp)

    /** The table's state; its snapshot is not in this source, so null. */
    class State {
        fun snapshot(): Any? = null
    }
}
