package common

/** The app's remote switches. */
interface ConfigurationManager {
    /** Whether app scripts the app can answer itself (the custom navigation actions) run locally. */
    fun isLocalExecutionEnabled(): Boolean

    /** Whether the live content updates (the WebSocket's content signals) are followed. */
    val isRealtimeEnabled: Boolean get() = true

    /** Whether the badges are refreshed when the live content updates start. */
    val isBadgesEnabled: Boolean get() = true

    /** How long, in milliseconds, a home screen's data load waits when the preload asks it to. */
    fun preloadDelay(): Long = 0L
}
