package o

/** Fills a string's `{{key}}` (or `{{ key }}`) placeholders from a map; a missing key leaves an empty string. */
object TemplateFormatter {
    private val placeholder = Regex("\\{\\{\\s*([A-Za-z0-9_.]+)\\s*\\}\\}")

    @JvmStatic
    fun format(template: String, values: Map<String, Any?>): String =
        placeholder.replace(template) { match -> values[match.groupValues[1]]?.toString() ?: "" }
}
