package o

/** How a target is cleared, and whether two values count as the same. */
interface ClearPolicy {
    fun apply(target: Target)

    fun matches(a: Any?, b: Any?): Boolean

    /** What a ClearPolicy clears. */
    interface Target {
        fun clear()
    }
}
