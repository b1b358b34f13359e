package o

/** A stretch of text, by its text and where it starts, to show and report as a link. */
data class LinkSpan(val text: String, val start: Int)
