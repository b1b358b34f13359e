package app

/** The properties a MergeableBuilder holds; an unset one is null and is taken from the other builder on merge. */
data class MergeableProperties(
    val description: String? = null,
    val content: String? = null,
    val url: String? = null,
    val canonicalUrl: String? = null,
)
