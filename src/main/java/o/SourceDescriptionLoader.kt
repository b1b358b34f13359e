package o

/** The loader of the cached map fetches is the first-commit app.EventRepository (request = doFetch, objectMapper()). */
typealias SourceDescriptionLoader = app.EventRepository
