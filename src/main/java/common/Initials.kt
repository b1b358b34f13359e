package common

/** A name's initials, as a round placeholder shows them. */
object Initials {
    /** The first letters of the name's first and last words, upper-cased: "Ada Byron King" gives "AK". */
    @JvmStatic
    fun from(name: String): String {
        val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return ""
        val first = words.first().first().toString()
        val last = if (words.size > 1) words.last().first().toString() else ""
        return (first + last).uppercase()
    }
}
