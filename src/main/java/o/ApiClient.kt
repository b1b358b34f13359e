package o

/** The node client of the cached list loads is the first-commit app.EventRepository (request = doFetch, objectMapper()). */
typealias ApiClient = app.EventRepository
