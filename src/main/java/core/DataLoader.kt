package core

/** The data loader's mapper is the first-commit app.EventRepository's (objectMapper()). */
typealias DataLoader = app.EventRepository
