package common

import android.app.ActivityManager
import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.legalrequirements.LegalRequirementsManager
import o.Translator
import shared.LocaleUtils

/**
 * What the native calls and the policy dialog read of the app's state: the event it shows, its
 * locale setting, the translator and where accepted legal requirements are kept.
 */
object AppState {
    class EventState(val event: PrireRoEvent)

    /** [getLocaleSetting] is the language the app shows its texts in. */
    class LocaleSettings(private val language: String) {
        fun getLocaleSetting(): String = language
    }

    @JvmStatic
    fun getEventState(): EventState = EventState(Injection.provideEventRepository().currentEvent)

    @JvmStatic
    fun getTranslator(): Translator = Injection.translator()

    @JvmStatic
    fun current(): EventState = getEventState()

    @JvmStatic
    fun translator() = Injection.translator()

    fun getPreferences(): LegalRequirementsManager = Injection.legalRequirementsManager

    @JvmStatic
    fun getLocaleSettings(): LocaleSettings = LocaleSettings(LocaleUtils.getLanguage())

    /** Whether the app is in use: its process is in the foreground. */
    @JvmStatic
    fun catchCondition(): Boolean = ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }
        .importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

    /** The id of the document the user has open, if any. */
    @Volatile
    var openedDocId: String? = null

    @JvmStatic
    fun openedDocId(): String? = openedDocId
}
