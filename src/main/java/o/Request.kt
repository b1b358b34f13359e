package o

/** The load-more request's client is the first-commit app.EventRepository (request = doFetch). */
typealias Request = app.EventRepository
