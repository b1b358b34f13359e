package o

/** The node client of the cached block list load is the first-commit app.EventRepository (event, database, dispatcher). */
typealias CachedResponseRepository = app.EventRepository
