package o

/** A moment in wall-clock milliseconds; a new one marks a changed state even when its other values are equal. */
data class Timestamp(val millis: Long) {
    companion object {
        fun now(): Timestamp = Timestamp(System.currentTimeMillis())
    }
}
