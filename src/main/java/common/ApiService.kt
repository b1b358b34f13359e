package common

/** The data sources' request client is the first-commit app.EventRepository (requestJson = doFetch, database, dispatcher, the companion's mapper). */
typealias ApiService = app.EventRepository
