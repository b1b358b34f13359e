package o

import app.EventRepository
import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.CoroutineScope

/** The app's scope and its event session, as the older event manager (EventManager) reads them. */
object AppState {
    /** The app's own coroutine scope (Injection.appScope). */
    val scope: CoroutineScope
        get() = Injection.appScope

    fun session(): Session = Session(Injection.provideEventRepository())

    /** The event session: whether an event is active, and which. */
    class Session(private val events: EventRepository) {
        fun hasActiveEvent(): Boolean = events.hasActiveEvent

        /** The active event; throws before one is set, as EventRepository does. */
        val activeEvent: PrireRoEvent
            get() = events.activeEvent
    }
}
