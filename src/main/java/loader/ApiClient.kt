package loader

/** The loaders' client is the first-commit app.EventRepository (request = doFetch, objectMapper = the companion's mapper). */
typealias ApiClient = app.EventRepository
