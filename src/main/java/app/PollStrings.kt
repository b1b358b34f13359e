package app

import o.StringTable

/** The poll screen's texts by key, from the app's texts; without them a key reads as itself. */
class PollStrings(private val texts: StringTable? = null) {
    fun translate(key: String): String = texts?.getString(key) ?: key
}
