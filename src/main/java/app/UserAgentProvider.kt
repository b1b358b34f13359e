package app

/**
 * The User-Agent the app's requests carry: the platform's HTTP agent (the "http.agent" system
 * property), read once on initialize.
 */
object UserAgentProvider {
    @JvmStatic
    val instance: UserAgentProvider
        get() = this

    @Volatile
    private var agent: String? = null

    fun initialize() {
        if (agent == null) {
            agent = System.getProperty("http.agent").orEmpty().ifBlank { "Android" }
        }
    }

    @JvmStatic
    fun userAgent(): String = agent ?: System.getProperty("http.agent").orEmpty().ifBlank { "Android" }
}
