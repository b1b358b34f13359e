package common

/** The event repository is the first-commit app.EventRepository; callers importing it from here get that class. */
typealias EventRepository = app.EventRepository
