package o

/** A message of the app itself in the live stream's Q&A chat (e.g. the question rate limit's wait). */
data class SystemMessage(val text: String)
