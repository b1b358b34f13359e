package o

/** The requester of the GET/POST loads is the first-commit app.EventRepository (fetch = doFetch, objectMapper()). */
typealias SourceRequester = app.EventRepository
