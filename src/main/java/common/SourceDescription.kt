package common

/** The node request client under the name the agenda's calendar requests use. */
typealias SourceDescription = app.EventRepository
