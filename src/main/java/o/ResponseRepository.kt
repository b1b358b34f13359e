package o

/** The response lookup of the preference screen load is the first-commit app.EventRepository (event, database, dispatcher). */
typealias ResponseRepository = app.EventRepository
