package core

/** The caching request client is the first-commit app.EventRepository (request = doFetch). */
typealias CachedApiClient = app.EventRepository
