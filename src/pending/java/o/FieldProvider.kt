package o

class FieldProvider(private val value: TargetSize) : TargetSizeProvider {
    override suspend fun get(): TargetSize? = value

    /**
     * Equality follows the wrapped size, so providers for equal sizes compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldProvider) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
