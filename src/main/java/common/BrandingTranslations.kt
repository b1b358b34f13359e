package common

/**
 * The texts of the current branding, by i18n key.
 */
object BrandingTranslations {
    private var texts: Map<String, String> = emptyMap()

    /** The branding's text for the key, or the fallback when the branding has none. */
    @JvmStatic
    fun translate(key: String, fallback: String): String = texts[key] ?: fallback

    @JvmStatic
    fun update(translations: Map<String, String>) {
        texts = translations
    }
}
