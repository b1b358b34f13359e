package mapping

/** The mapper provider of the decoding collectors is the first-commit app.EventRepository (objectMapper()). */
typealias ObjectMapperProvider = app.EventRepository
