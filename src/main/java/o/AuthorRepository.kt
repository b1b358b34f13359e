package o

/** Where an author's profile and posts are read from, and a blocked author unblocked: the event repository. */
typealias AuthorRepository = app.EventRepository
