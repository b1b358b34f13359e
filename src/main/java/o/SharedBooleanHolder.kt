package o

/**
 * Process-wide Boolean that has to be written before it is read.
 */
object SharedBooleanHolder : BooleanHolder {

    private var value: Boolean? = null

    /**
     * Throws until write is called, and again after clear.
     */
    override fun read() = value ?: throw IllegalStateException("Required value was null.")

    override fun write(value: Boolean) {
        this.value = value
    }

    /**
     * Lets callers check before read to avoid the throw.
     */
    fun isSet(): Boolean = value != null

    fun clear() {
        value = null
    }
}
