package o

/**
 * A source of translated texts: terms are dotted keys into nested translation maps, whose leaves
 * are texts or maps from language keys to texts.
 */
interface TranslationSource {
    fun setTranslations(translations: Map<String, Any>)

    fun format(term: String?): String

    fun format(term: String?, vararg args: Any?): String

    fun findWithMap(languages: Map<String, Any>, force: Boolean): String?

    fun find(term: String): String

    fun find(term: String, customTranslations: Map<String, Any>): String

    fun findStrict(term: String, customTranslations: Map<String, Any>): String

    fun findDeprecated(term: String, featureName: String): String

    fun findDeprecatedWithMap(term: String, featureName: String, customTranslations: Map<String, Any>?): String

    fun findStatic(term: String): String

    fun translations(): Map<String, Any>
}
