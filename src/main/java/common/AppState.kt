package common

import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import shared.LocaleUtils

/** What the native calls read of the app's state: the event it shows and its locale setting. */
object AppState {
    class EventState(val event: PrireRoEvent)

    /** [getLocaleSetting] is the language the app shows its texts in. */
    class LocaleSettings(private val language: String) {
        fun getLocaleSetting(): String = language
    }

    @JvmStatic
    fun getEventState(): EventState = EventState(Injection.provideEventRepository().currentEvent)

    @JvmStatic
    fun getLocaleSettings(): LocaleSettings = LocaleSettings(LocaleUtils.getLanguage())
}
