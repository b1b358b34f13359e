/*
 * Exposes the wrapped Locale's BCP 47 language tag as a LanguageTagSource.
 */
package o

import java.util.Locale

class LocaleTag(val locale: Locale) : LanguageTagSource {
    override fun languageTag(): String {
        return locale.toLanguageTag()
    }
}
