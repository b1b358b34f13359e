package common

/**
 * The current event's translations: [translations] gives the event's i18n map, whose keys are
 * flat ("section_title.agenda"). A missing key, or no event, translates to "".
 */
class TrHelper(private val translations: () -> Map<String, Any>?) {

    fun tr(key: String): String =
        runCatching { translations()?.get(key)?.toString() }.getOrNull() ?: ""

    fun get(key: String): String = tr(key)
}
