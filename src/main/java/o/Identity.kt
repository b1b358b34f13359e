package o

/**
 * Identity transformer: returns its input unchanged.
 */
private object Identity : MessageLabelMapper {
    /**
     * Returns the same instance, so no copy is made.
     */
    override fun map(value: MessageLabel): MessageLabel {
        return value
    }
}
