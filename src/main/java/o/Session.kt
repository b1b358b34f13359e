package o

import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent

/** The running session as the event list reads it: the event the participant is in, if any. */
object Session {
    class State(val selectedEvent: PrireRoEvent?)

    @JvmStatic
    fun current(): State = Injection.eventSession().let { State(if (it.hasCurrentEvent) it.currentEvent else null) }
}
