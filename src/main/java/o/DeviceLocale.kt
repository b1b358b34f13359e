package o

import java.util.Locale

/** The device's language, read on every call. */
object DeviceLocale {
    fun languageTag(): String = Locale.getDefault().toLanguageTag()
}
