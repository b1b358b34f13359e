package o

import app.Injection
import common.TrHelper

/**
 * Looks up the texts of the screens by key: first in the translations given with the call (the
 * login configuration's i18n), then in the current event's ([TrHelper]). A key without a translation is
 * shown as it is (the configurations also give plain text where a key is expected).
 */
class Translations {
    fun translate(key: String?, i18n: Map<String, Any>?): String {
        if (key == null) return ""
        return i18n?.get(key)?.toString() ?: find(key) ?: key
    }

    /** The key's text in the given translations, or the key itself when they have none. */
    fun lookup(key: String, i18n: Map<String, Any>?): String = i18n?.get(key)?.toString() ?: key

    /** A default text, shown as given (empty for none). */
    fun formatDefault(text: String?): String = text ?: ""

    /** The default text shown when no key is asked for, as given (empty for none). */
    fun resolveDefault(text: String?): String = text ?: ""

    /** A template text (the page's notices) filled with the given values. */
    fun format(text: String, values: Map<String, Any>?): String = common.TemplateRenderer.render(text, values)

    fun translate(key: String?): String = if (key == null) "" else find(key) ?: key

    fun find(key: String?): String? = key?.let { Injection.provideTrHelper().tr(it) }?.ifEmpty { null }

    companion object {
        /** The texts of the current event. */
        fun current() = Translations()
    }
}
