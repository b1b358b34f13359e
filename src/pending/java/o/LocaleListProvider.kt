/*
 * Supplies locales from the JVM default locale and parses language tags with java.util.Locale.
 */
package o

import java.util.Locale

class LocaleListProvider : LocaleSource {
    override fun currentLocales(): LocaleList2 =
        LocaleList2(listOf(LocaleEntry(JavaLocaleAdapter(Locale.getDefault()))))

    override fun fromLanguageTag(languageTag: String): NativeLocale =
        JavaLocaleAdapter(Locale.forLanguageTag(languageTag))
}
