package o

import com.prirero.android.domain.data.model.PrireRoEvent

/** The app's running state the URL rewriting reads: whether an event is open, and that event. */
class Flavor private constructor(private val repository: app.EventRepository) {
    val isEventInitialized: Boolean
        get() = repository.hasActiveEvent

    /** Throws UninitializedPropertyAccessException while no event is open. */
    val event: PrireRoEvent
        get() = repository.event

    companion object {
        @JvmStatic
        fun current(): Flavor = Flavor(app.Injection.provideEventRepository())
    }
}
