package core

/** The requests of core.SourceRequest: core.RemoteService on the app's Retrofit client. */
class EventRepository(val api: RemoteService = app.Injection.retrofit.create(RemoteService::class.java)) {
    /** The open event (the app's event repository's). */
    val event: com.prirero.android.domain.data.model.PrireRoEvent
        get() = app.Injection.eventRepository().event
}
