package app

/** The requester of the app's JSON loads is this package's EventRepository (request = doFetch, objectMapper = the companion's mapper). */
typealias ApiRequester = app.EventRepository
