package common

import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB

/** The open event, as the bottom bar reads it and stores its offline tab items in it. */
class BottomNavigationRepository(
    private val events: EventRepository = Injection.provideEventRepository(),
    private val db: PrireRoDB = Injection.prireRoDB,
) {
    fun isEventInitialized(): Boolean = events.hasCurrentEvent

    val event: PrireRoEvent get() = events.currentEvent

    /** Stores the event's row again (the events table replaces a row of the same event). */
    suspend fun updateEvent(event: PrireRoEvent) {
        db.dao().insertDBEvent(event)
    }
}
