package common

import com.prirero.android.attendancescanner.ui.CheckInStatus
import o.StringTable
import o.Translator
import shared.LocaleUtils

/**
 * The current event's translations: [translations] gives the event's i18n map, whose keys are
 * flat ("section_title.agenda"). A missing key, or no event, translates to "".
 */
class TrHelper(private val translations: () -> Map<String, Any>?) : Translator, StringTable {

    fun tr(key: String): String =
        runCatching { translations()?.get(key)?.toString() }.getOrNull() ?: ""

    operator fun get(key: String): String = tr(key)

    operator fun invoke(key: String): String = tr(key)

    override fun translate(key: String?): String = tr(key ?: "")

    /** A participant's check-in status, as the attendance screen words it. */
    fun translate(status: CheckInStatus): String = tr(
        when (status) {
            CheckInStatus.CheckedIn -> "attendance_nav.checked_in"
            CheckInStatus.NotCheckedIn -> "attendance_nav.not_checked_in"
            CheckInStatus.WalkIn -> "attendance_nav.checked_in_walk_in"
            CheckInStatus.NotRegistered -> "attendance_nav.not_registered"
            CheckInStatus.NotTargeted -> "attendance_nav.error.denied_not_targeted"
        }
    )

    fun text(key: String): String = tr(key)

    /** The text of [key] with its placeholders filled from [args]. */
    override fun format(key: String?, vararg args: Any?): String = getString(key ?: "", *args)

    fun translate(key: String, vararg args: Any?): String = format(key, *args)

    override fun translateKey(key: String): String = tr(key)

    /** A static text is its own key; without a translation it shows as written. */
    override fun translateStatic(text: String): String = tr(text).ifEmpty { text }

    /** The texts of the dialogs: a key without a translation shows as written. */
    override fun getString(key: String): String = translateStatic(key)

    override fun translateMap(translations: Map<String, Any?>, useFallback: Boolean): String? =
        translations[LocaleUtils.getLanguage()]?.toString()
            ?: if (useFallback) translations.values.firstOrNull { it != null }?.toString() else null
}
