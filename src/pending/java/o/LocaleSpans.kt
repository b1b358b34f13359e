/*
 * Builds a platform LocaleList from locale entries, as a LocaleSpan or as a paint's text locales.
 */
package o

import android.os.LocaleList
import android.text.style.LocaleSpan

object LocaleSpans {

    fun toLocaleSpan(localeList: LocaleEntryList): Any {
        // Each entry must hold a JavaPlatformLocale, or the cast throws.
        return LocaleSpan(LocaleList(*localeList.map { it.let { it.platformLocale as JavaPlatformLocale }.javaLocale }.toTypedArray()))
    }

    fun applyLocales(target: StyledTextPaint, localeList: LocaleEntryList) {
        target.textLocales = LocaleList(*localeList.map { it.let { it.platformLocale as JavaPlatformLocale }.javaLocale }.toTypedArray())
    }
}
