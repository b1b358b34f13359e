package o

/** A pending message of the live stream screen: a text (or its string key) the UI shows once. */
data class LogEntry(val message: String)
