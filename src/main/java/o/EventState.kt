package o

import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent

/** The event the app is showing now, or null before one is current. */
class EventState private constructor() {
    val event: PrireRoEvent?
        get() = Injection.provideEventRepository().let { if (it.hasCurrentEvent) it.currentEvent else null }

    companion object {
        private val instance = EventState()

        @JvmStatic
        fun getInstance(): EventState = instance
    }
}
