package common

/** The app's remote switches. */
interface ConfigurationManager {
    /** Whether app scripts the app can answer itself (the custom navigation actions) run locally. */
    fun isLocalExecutionEnabled(): Boolean
}
