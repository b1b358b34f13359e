package core

/** The block loads' request client is the first-commit app.EventRepository (request = doFetch, database, dispatcher, objectMapper()). */
typealias ApiService = app.EventRepository
