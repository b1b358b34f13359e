package o

/** The JSON support of the mapping flows is the first-commit app.EventRepository's mapper (mapper() = objectMapper()). */
typealias JsonSupport = app.EventRepository
