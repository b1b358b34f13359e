package common

/** A shortlink deep link not yet handled: the event it belongs to and the code to scan there. */
data class ScanTag(val eid: String, val shortlink: String)
