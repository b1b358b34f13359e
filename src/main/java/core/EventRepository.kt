package core

/** The requests of core.SourceRequest: core.RemoteService on the app's Retrofit client. */
class EventRepository(val api: RemoteService = app.Injection.retrofit.create(RemoteService::class.java))
