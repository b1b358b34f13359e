package core

/** The lazy block loads' request client is the first-commit app.EventRepository (request = doFetch, jacksonConverter = mapper). */
typealias RequestManager = app.EventRepository
