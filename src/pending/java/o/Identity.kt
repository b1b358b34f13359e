package o

/**
 * Identity transformer: returns its input unchanged.
 */
private object Identity : Transformer {
    /**
     * Returns the same instance, so no copy is made.
     */
    override fun transform(value: MessageLabel): MessageLabel {
        return value
    }
}
