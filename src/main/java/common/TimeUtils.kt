package common

/** The clock in the unit the messages' timestamps use. */
object TimeUtils {
    /** Now, in seconds since the epoch. */
    fun currentTime(): Long = System.currentTimeMillis() / 1000
}
