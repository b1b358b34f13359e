package repository

/** The event repository of the event loads is the first-commit app.EventRepository (jsonMapper() = objectMapper()). */
typealias EventRepository = app.EventRepository
