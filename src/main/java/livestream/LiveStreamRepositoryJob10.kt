/*
 * Refreshes the stream when analytics already holds a non-empty session id, otherwise loads it
 * afresh.
 */
package livestream

class LiveStreamRepositoryJob10(
    private val account: LiveStreamRepository
) {
    suspend fun run() {
        if (!account.analytics.sessionId.isNullOrEmpty()) {
            account.refreshStream()
        } else {
            account.loadStream()
        }
    }
}
