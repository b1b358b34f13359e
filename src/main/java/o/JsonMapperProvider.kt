package o

/** The JSON mapper's provider is the first-commit app.EventRepository's companion (mapper, objectMapper()). */
typealias JsonMapperProvider = app.EventRepository
