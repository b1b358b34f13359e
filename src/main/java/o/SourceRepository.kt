package o

/** The data sources' repository is the first-commit app.EventRepository (request = doFetch, objectMapper()), as shared.SourceRepository is. */
typealias SourceRepository = app.EventRepository
