package o

/**
 * Always returns null.
 */
object NullProvider: Function0<Any?> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    override fun invoke(): Any? {
        return null
    }
}
