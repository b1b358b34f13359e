package common

/** The app's remote switches. */
interface ConfigurationManager {
    /** Whether app scripts the app can answer itself (the custom navigation actions) run locally. */
    fun isLocalExecutionEnabled(): Boolean

    /** Whether the live content updates (the WebSocket's content signals) are followed. */
    val isRealtimeEnabled: Boolean get() = true

    /** Whether the badges are refreshed when the live content updates start. */
    val isBadgesEnabled: Boolean get() = true
}
