package common

/** The request client of the prefetches is the first-commit app.EventRepository (request = doFetch, mapper()). */
typealias RequestClient = app.EventRepository
