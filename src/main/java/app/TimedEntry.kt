package app

/** An entry that remembers when it was last set. */
open class TimedEntry {
    var timestampMs: Long = 0L
}
