package o

/** The mapper source of the map decoders is the first-commit app.EventRepository (objectMapper()). */
typealias SourceDescriptionBuilder = app.EventRepository
