package shared

/** The app starts no background preload, so a home screen's data load never waits for one. */
object DefaultPreloadManager : PreloadManager {
    override fun shouldDelay(): Boolean = false
}
