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
}
