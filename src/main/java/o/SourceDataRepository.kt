package o

/** The source data repository is the first-commit app.EventRepository (request = doFetch, objectMapper()). */
typealias SourceDataRepository = app.EventRepository
