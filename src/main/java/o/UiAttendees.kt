package o

/** Who is watching the stream: the attendees' ids. */
data class UiAttendees(val ids: List<String>)
