package app

sealed class MergeableBuilder {

    abstract fun builder(): MergeableProperties

    /**
     * Field by field, a non-null value here wins and only a null takes the value from `other`.
     * E.g. a null description here and "x" in other gives "x".
     */
    fun merge(other: MergeableBuilder): MergeableBuilder {
        return MergeableBuilderImpl(MergeableProperties(
                description = builder().description
                        ?: other.builder().description, // If current properties aren't explicitly set,
                // fall back on `other` values.
                content = builder().content ?: other.builder().content,
                url = builder().url ?: other.builder().url,
                canonicalUrl = builder().canonicalUrl ?: other.builder().canonicalUrl
        ))
    }

    /**
     * Equality and hash depend only on builder(), so any two builders with equal properties are
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is MergeableBuilder && other.builder() == this.builder()

    override fun hashCode(): Int {
        return builder().hashCode()
    }

    companion object {
        init {
            // Builds an instance with no properties set; the result is not kept.
            MergeableBuilderImpl(MergeableProperties())
        }
    }

}
