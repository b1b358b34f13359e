package o

/**
 * Something that names a language by its BCP 47 tag (LocaleTag).
 */
interface LanguageTagSource {
    fun languageTag(): String
}
