package app

/** The poll screen's texts by key; a key with no text reads as itself. */
class PollStrings(private val texts: Map<String, String> = emptyMap()) {
    fun translate(key: String): String = texts[key] ?: key
}
