package o

/**
 * The features the app is using right now: voiceAndVideoCall holds the call in progress while
 * there is one, and is null otherwise.
 */
object ActiveFeatures {
    @Volatile
    var voiceAndVideoCall: Any? = null
}
