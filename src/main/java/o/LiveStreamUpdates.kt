package o

/** Which live streams get live updates now: a stream is started while its screen shows it and stopped after. */
object LiveStreamUpdates {
    private val active = mutableSetOf<String>()

    @JvmStatic
    @Synchronized
    fun start(liveStreamId: String) {
        active.add(liveStreamId)
    }

    @JvmStatic
    @Synchronized
    fun stop(liveStreamId: String) {
        active.remove(liveStreamId)
    }

    @JvmStatic
    @Synchronized
    fun isActive(liveStreamId: String): Boolean = liveStreamId in active
}
