package api

/** The nav loads' caching request client is the first-commit app.EventRepository (request = doFetch, objectMapper()). */
typealias CachedApiClient = app.EventRepository
