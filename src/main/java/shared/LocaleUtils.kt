package shared

import java.util.Locale

/** The language the app shows its texts in: the device's. */
object LocaleUtils {

    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()

    @JvmStatic
    fun getLanguage(): String = getLocale().language
}
