package common

/** The data sources' request client is the first-commit app.EventRepository (request = doFetch, the companion's mapper). */
typealias DataSource = app.EventRepository
