package api

/** The node request client is the first-commit app.EventRepository (doFetch, database, dispatcher, objectMapper()). */
typealias ApiClient = app.EventRepository
