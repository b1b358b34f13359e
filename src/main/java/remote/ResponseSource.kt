package remote

/** The block loads' response source is the first-commit app.EventRepository (request = doFetch, requestContext = dispatcher, jsonMapper = objectMapper). */
typealias ResponseSource = app.EventRepository
