package app

/** The server call NetworkStateMonitor checks the server with: any answer counts, a failure throws. */
interface ServerApi {
    suspend fun fetchInfo(url: String): Any?
}
