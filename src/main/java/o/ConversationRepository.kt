package o

/** The conversation flows' mapper source is the first-commit app.EventRepository (objectMapper()). */
typealias ConversationRepository = app.EventRepository
