package datasource

/** The node data source is the first-commit app.EventRepository (request = doFetch, database, dispatcher, event, the companion's mapper). */
typealias DataSource = app.EventRepository
