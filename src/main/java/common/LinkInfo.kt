package common

/** A link found in text: its url and where it starts and ends. */
data class LinkInfo(val url: String, val start: Int, val end: Int)
