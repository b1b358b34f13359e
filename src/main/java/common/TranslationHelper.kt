package common

/** Holds the active event's translations (its i18n map) for the screens that show them. */
class TranslationHelper {

    var translations: Map<String, Any>? = null
        private set

    fun setTranslations(translations: Map<String, Any>?) {
        this.translations = translations
    }
}
