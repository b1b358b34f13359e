package datasource

/** The block data source is the first-commit app.EventRepository (objectMapper()), as datasource.DataSource is. */
typealias BlockDataSource = app.EventRepository
