package shared

/** Tells a home screen's data load whether to wait (see ConfigurationManager.preloadDelay). */
interface PreloadManager {
    fun shouldDelay(): Boolean
}
