/*
 * Resolves dotted keys such as a.b.c against nested translation maps whose leaves are either plain
 * strings or maps from language tag to text, then picks one language from such a map. The active
 * tree is the map passed to setTranslations when it is non-empty, otherwise DefaultTranslations.
 * format and the find variants try several trees and tags in turn, treating an unchanged term as
 * the sign that a pass found nothing. The language comes from the current event's languages when
 * they match the device, else from the app language and device locale built by currentLocaleTag,
 * with case-insensitive keys and shorter-tag fallbacks.
 */
package o

import android.text.TextUtils
import android.util.Pair
import java.util.Locale

class LocaleFormatter : TranslationSource {
    /**
     * Replaced as a whole by setTranslations; while empty, translations() serves the defaults
     * instead.
     */
    private var customTranslations: Map<String, Any> = HashMap()

    override fun setTranslations(translations: Map<String, Any>) {
        this.customTranslations = translations
    }

    override fun format(term: String?): String {
        return format(term, arrayOfNulls<Any>(0))
    }

    override fun format(term: String?, vararg args: Any?): String {
        if (term == null) {
            return ""
        }
        val translations = translations()
        var translation = lookup(term, translations, null, false)
        // A miss returns the term itself, so a real translation equal to its key also triggers
        // this second pass.
        if (translation == term) {
            val currentLanguageTranslations = DefaultTranslations.translations()
            // Forced resolution skips event languages and chooses only by app language and device
            // locale.
            translation = lookup(term, currentLanguageTranslations, null, true)
        }

        // String.format fills the specifiers in the chosen text using the default locale.
        return String.format(translation, *args)
    }

    /**
     * Walks one map level per dot-separated part. A String value ends the walk at once, even
     * before the last part, and is returned as is; a map reached at the last part is read as
     * language tag to text and resolved through currentLanguageTag when given, else through
     * findWithMap. A missing key, any other leaf type or an unresolved language returns the term
     * unchanged. Example: home.title over {home: {title: {en: Home}}} steps into home, then title,
     * and resolves {en: Home}.
     */
    private fun lookup(
        term: String,
        map: Map<String, Any>,
        currentLanguageTag: String?,
        checkCurrentLanguage: Boolean
    ): String {
        if (TextUtils.isEmpty(term)) {
            return ""
        }
        if (map.isEmpty()) {
            return term
        }
        var translation: Pair<Map<String, Any>?, String?>? = null
        var translations: Map<String, Any> = map

        val parts = term.split("\\.".toRegex()).toTypedArray()

        // i counts the parts still to walk, so parts.size - i indexes forward from the first part
        // and i == 1 marks the last one.
        var i = parts.size
        while (i > 0) {
            if (!translations.containsKey(parts[parts.size - i])) {
                break
            }
            val value = translations[parts[parts.size - i]]
            if (value !is Map<*, *>) {
                if (value is String) {
                    translation = Pair(null, value)
                }
                break
            }
            translations = value as Map<String, Any>
            if (i == 1) {
                translation = Pair(translations, null)
            }
            i--
        }

        if (translation == null) {
            return term
        }
        // Only one side of the pair is ever set: second holds a finished string, first a language
        // map still to resolve.
        if (translation.second != null) {
            return translation.second!!
        }

        val translationMap = translation.first as Map<String, Any>
        var result: String? = null
        if (currentLanguageTag == null) {
            result = findWithMap(translationMap, checkCurrentLanguage)
        } else {
            result = lookupWithFallback(currentLanguageTag, translationMap)
        }
        return result ?: term
    }

    /**
     * An empty preferred list also falls through to the device-locale match, not only force.
     */
    override fun findWithMap(languages: Map<String, Any>, force: Boolean): String? {
        return if (preferredLanguages().isNotEmpty() && !force) matchPreferredLanguage(
            languages
        ) else matchCurrentLocale(languages)
    }

    /**
     * Four passes, stopping at the first that changes the term: active tree with the lowercased
     * device tag (for example de-de), defaults with that tag, defaults in English, then the active
     * tree with event or locale choice. With no custom map set, the first two passes read the same
     * tree.
     */
    override fun find(term: String): String {
        val currentLanguage = currentLocaleTag().lowercase(Locale.getDefault())
        var translation = lookup(term, translations(), currentLanguage, false)
        if (translation == term) {
            val currentLanguageTranslations = DefaultTranslations.translations()
            translation = lookup(term, currentLanguageTranslations, currentLanguage, false)
        }
        if (translation == term) {
            val currentLanguageTranslations = DefaultTranslations.translations()
            translation = lookup(term, currentLanguageTranslations, Locale.ENGLISH.language, false)
        }
        if (translation == term) {
            translation = lookup(term, translations(), null, false)
        }

        return translation
    }

    /**
     * The caller's map is tried with the device tag and then English before the whole chain of
     * find(term).
     */
    override fun find(term: String, customTranslations: Map<String, Any>): String {
        val currentLanguage = currentLocaleTag().lowercase(Locale.getDefault())
        var translation = lookup(term, customTranslations, currentLanguage, false)
        if (translation == term) {
            translation = lookup(term, customTranslations, Locale.ENGLISH.language, false)
        }
        if (translation == term) {
            translation = find(term)
        }
        return translation
    }

    /**
     * No fallback tree: a miss here returns the term, and event languages are ignored.
     */
    override fun findStrict(term: String, customTranslations: Map<String, Any>): String {
        return lookup(term, customTranslations, null, true)
    }

    @Deprecated("Use find", ReplaceWith("find"))
    override fun findDeprecated(term: String, featureName: String): String {
        // featureName must name a nested map in the active tree, or the cast fails.
        return lookup(term, translations()[featureName] as Map<String, Any>, null, false)
    }

    @Deprecated("Use find", ReplaceWith("find"))
    override fun findDeprecatedWithMap(
        term: String,
        featureName: String,
        customTranslations: Map<String, Any>?
    ): String {
        if (customTranslations == null || customTranslations.isEmpty()) {
            return findDeprecated(term, featureName)
        }
        // Order: the term at the caller map's root, then inside its featureName subtree, then the
        // active tree's subtree.
        var translation = lookup(term, customTranslations, null, false)
        if (translation != term) {
            return translation
        }
        // Here featureName must also be present in customTranslations as a map.
        translation =
            lookup(term, customTranslations[featureName] as Map<String, Any>, null, false)
        if (translation != term) {
            return translation
        }
        return findDeprecated(term, featureName)
    }

    override fun findStatic(term: String): String {
        // The active tree must hold a map under static, or the cast fails.
        val staticTranslation = translations()["static"] as Map<String, Any>
        return lookup(term, staticTranslation, null, false)
    }

    /**
     * Tries languages in preferredLanguages order, so the moved-up device language is tested
     * first.
     */
    private fun matchPreferredLanguage(languages: Map<String, Any>): String? {
        for (lang in preferredLanguages()) {
            if (findKey(lang, languages) != null) {
                return lookupWithFallback(lang, languages)
            }
        }
        return null
    }

    private fun matchCurrentLocale(languages: Map<String, Any>): String? {
        val currentLocale = currentLocaleTag()
        val defaultLocale = App.languageCode()
        val fallbackLang = Locale.US.language

        // The app language wins, then the full locale tag, then US English
        val localeOrFallback = if (lookupWithFallback(currentLocale, languages) == null) fallbackLang else currentLocale
        return lookupWithFallback(
            if (findKey(defaultLocale, languages) == null) localeOrFallback else defaultLocale,
            languages
        )
    }

    /**
     * Tries the exact tag, then for tags over six characters the tag minus its last three, then
     * the first two letters. Example: zh-hant-tw tries zh-hant-tw, zh-hant, zh; de-at skips the
     * middle step and tries de. The value is returned through toString, so non-string values come
     * back in string form.
     */
    private fun lookupWithFallback(lang: String?, languages: Map<String, Any>): String? {
        if (lang == null) {
            return null
        }
        var text: String? = findKey(lang, languages)
        if (text == null) {
            if (lang.length > 6) {
                text = findKey(lang.substring(0, lang.length - 3), languages)
            }
            if (text == null) {
                text = findKey(lang.substring(0, 2), languages)
            }
        }

        val result = text?.let { languages[it] }
        return result?.toString()
    }

    /**
     * When keys differ only in case, the first in the map's iteration order wins.
     */
    private fun findKey(targetLang: String, languages: Map<String, Any>): String? =
        languages.keys.firstOrNull { it.equals(targetLang, true) }

    /**
     * Lowercases the event's languages and moves one to the front: the full device tag, or for
     * Chinese the tag without its region, or else the two-letter language, or English. No event or
     * no match yields an empty list, which sends findWithMap to matchCurrentLocale.
     */
    private fun preferredLanguages(): List<String> {
        val event = EventState.getInstance().event
            ?: return emptyList()

        val locale = Locale.getDefault()
        val eventLanguages = event.languages.orEmpty()
            .map { it.lowercase(locale) }
        val preferredLanguages =
            eventLanguages
                .toMutableList()

        val currentLocale = currentLocaleTag().lowercase(locale)
        // A single listed language is returned before any matching, even if it fits nothing on the
        // device.
        if (preferredLanguages.size == 1) {
            return preferredLanguages
        }

        if (preferredLanguages.contains(currentLocale)) {
            preferredLanguages.remove(currentLocale)
            preferredLanguages.add(0, currentLocale)
            return preferredLanguages
        }

        // Chinese only tries the script form, e.g. zh-hans-tw becomes zh-hans; it has no
        // two-letter or English fallback.
        if (currentLocale.startsWith("zh")) {
            if (currentLocale.length > 6) {
                val langISILike =
                    currentLocale.substring(0, currentLocale.length - 3) // fix for zh-Hans-TW
                if (preferredLanguages.contains(langISILike)) {
                    preferredLanguages.remove(langISILike)
                    preferredLanguages.add(0, langISILike)
                    return preferredLanguages
                }
            }
        } else {
            val languageIso = currentLocale.substring(0, 2)
            if (preferredLanguages.contains(languageIso)) {
                preferredLanguages.remove(currentLocale.substring(0, 2))
                preferredLanguages.add(0, currentLocale.substring(0, 2))
                return preferredLanguages
            } else if (preferredLanguages.contains(Locale.ENGLISH.language)) {
                preferredLanguages.remove(Locale.ENGLISH.language)
                preferredLanguages.add(0, Locale.ENGLISH.language)
                return preferredLanguages
            }
        }

        return emptyList()
    }

    /**
     * Joins app language and device country, e.g. de and DE give de-DE; an empty country leaves a
     * trailing dash, as in en-, which lookupWithFallback reduces to en. For zh a script comes
     * first: an explicit Hant or Hans in the device tag wins, else HK, TW and MO mean Hant and any
     * other country Hans, so zh with TW gives zh-Hant-TW.
     */
    private fun currentLocaleTag(): String {
        var baseLanguage = App.languageCode();
        if (baseLanguage.equals("zh", ignoreCase = true)) {
            val country = Locale.getDefault().country
            val localeTag = Locale.getDefault().toLanguageTag().lowercase(Locale.getDefault())
            baseLanguage = when {
                localeTag.contains("Hant".lowercase()) -> "zh-Hant"
                localeTag.contains("Hans".lowercase()) -> "zh-Hans"
                "HK".equals(country, ignoreCase = true) ||
                        "TW".equals(country, ignoreCase = true) ||
                        "MO".equals(country, ignoreCase = true) -> "zh-Hant"

                else -> "zh-Hans"
            }
        }
        // <language>-<country>
        return baseLanguage + "-" + Locale.getDefault().country
    }

    /**
     * A non-empty custom map replaces the defaults whole; its missing keys are not filled from
     * them here.
     */
    override fun translations(): Map<String, Any> {
        return if (customTranslations.isEmpty()) {
            DefaultTranslations.translations()
        } else customTranslations
    }
}
