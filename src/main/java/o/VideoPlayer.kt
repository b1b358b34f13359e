package o

/** What the app's own (native) player can play. */
object VideoPlayer {
    /** An HLS or MP4 url plays in the native player; anything else (an embed page) does not. */
    @JvmStatic
    fun isNativeUrl(url: String?): Boolean {
        val path = url?.substringBefore('?')?.lowercase() ?: return false
        return path.endsWith(".m3u8") || path.endsWith(".mp4")
    }
}
