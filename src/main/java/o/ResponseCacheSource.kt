package o

/** The source of the kept answers' mapper is the first-commit app.EventRepository (objectMapper()). */
typealias ResponseCacheSource = app.EventRepository
