package o

import shared.LocaleUtils

/** The app's language: the one it shows its texts in (the device's). */
object App {
    @JvmStatic
    fun languageCode(): String = LocaleUtils.getLanguage()
}
