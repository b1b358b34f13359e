package app

import com.prirero.android.domain.data.model.PrireRoEvent

/** The app-wide state. */
class AppStateStore {
    /** The event the app shows, or null before one is opened. */
    val activeEvent: PrireRoEvent?
        get() = Injection.provideEventRepository().takeIf { it.hasCurrentEvent }?.currentEvent

    val event: PrireRoEvent? get() = activeEvent
}
