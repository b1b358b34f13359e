package common

import app.Injection

/** Picks the text of the app's language from a map of texts by language (see TrHelper.translateMap). */
class Localizer private constructor() {

    fun localize(translations: Map<*, *>?, useFallback: Boolean): String? =
        translations?.let { map -> Injection.provideTrHelper().translateMap(map.entries.associate { it.key.toString() to it.value }, useFallback) }

    companion object {
        private val instance = Localizer()

        @JvmStatic
        fun getInstance(): Localizer = instance
    }
}
