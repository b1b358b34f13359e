package shared

/**
 * Fills the `{{name}}` placeholders of a configured URL with the values given (app, device,
 * branding); an unknown name is left empty.
 */
object UrlResolver {
    private val placeholder = Regex("\\{\\{\\s*([A-Za-z0-9_]+)\\s*\\}\\}")

    /** The URL with the activation's values (ActivationRenderValues). */
    @JvmStatic
    fun resolve(url: String?): String = resolve(url, com.prirero.android.utils.ActivationRenderValues())

    @JvmStatic
    fun resolve(url: String?, values: Map<String, Any?>): String =
        placeholder.replace(url.orEmpty()) { values[it.groupValues[1]]?.toString().orEmpty() }
}
