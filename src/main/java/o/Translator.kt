package o

/** Translates the texts of the active event: keys of its translations, static texts and translation hashes. */
interface Translator {

    fun translateKey(key: String): String

    fun translateStatic(text: String): String

    /**
     * The text of a translation hash (language code to text) for the app's language; without it,
     * the first text when [useFallback], else null.
     */
    fun translateMap(translations: Map<String, Any?>, useFallback: Boolean): String?

    /** Parameters for the texts to come; a translator without placeholders keeps none. */
    fun setParams(params: Map<String, Any>) {}

    fun getStrings(): Map<String, Any> = emptyMap()

    fun format(key: String?, vararg args: Any?): String = translate(key)

    fun translateOrDefault(key: String, fallback: String): String = translateKey(key).ifEmpty { fallback }

    fun formatOrDefault(key: String, fallback: String, params: Map<String, Any>?): String =
        translateOrDefault(key, fallback)

    fun lookup(key: String): String = translateKey(key)

    fun resolve(key: String): String = translateStatic(key)

    fun lookupWithParams(key: String, params: Map<String, Any>): String = lookup(key)

    fun resolveWithParams(key: String, params: Map<String, Any>): String = resolve(key)

    fun localize(values: Map<String, Any>, useFallback: Boolean): String = translateMap(values, useFallback) ?: ""

    fun translate(key: String?): String = key?.let { translateKey(it) } ?: ""
}
