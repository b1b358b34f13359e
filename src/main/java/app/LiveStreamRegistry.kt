package app

/** Holds the live stream's poll session. */
object LiveStreamRegistry {
    val session = LivePollSession()
}
