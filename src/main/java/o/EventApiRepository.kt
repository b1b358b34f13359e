package o

/** The repository of the node calls (toMap, toNormalizedRows, objectMapper()) is the first-commit app.EventRepository. */
typealias EventApiRepository = app.EventRepository
