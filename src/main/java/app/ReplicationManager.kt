package app

/**
 * Whether the event data replications may run: paused ones wait until [isPaused] is cleared (the
 * flushreplications function clears it).
 */
class ReplicationManager {
    @Volatile
    var isPaused: Boolean = false
}
