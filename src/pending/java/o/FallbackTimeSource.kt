package o

class FallbackTimeSource(
    private val service: TimeService,
    private val fallbackClock: DeviceClock
) : TimeSource {

    override fun start() {
        service.startSync()
    }

    override fun stop() {
        service.stopSync()
    }

    /**
     * Elapsed time always comes from the device clock, even after the service has synced.
     */
    override fun elapsedMillis(): Long = fallbackClock.elapsedMillis()

    // Uses the device clock when the service has no value yet.
    override fun now(): Timestamp =
        service.latest() ?: Timestamp(fallbackClock.wallMillis(), null)

    /**
     * This follows now(), so it falls back the same way.
     */
    override fun nowMillis(): Long = now().millis
}
