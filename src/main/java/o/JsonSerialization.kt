package o

/** The JSON serialization of the kept answers is the first-commit app.EventRepository's mapper (objectMapper()). */
typealias JsonSerialization = app.EventRepository
