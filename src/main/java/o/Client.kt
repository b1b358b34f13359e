package o

/** The node client of the fetch flows is the first-commit app.EventRepository (request = doFetch, getObjectMapper() = objectMapper()). */
typealias Client = app.EventRepository
