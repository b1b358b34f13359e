/*
 * Sends batched question votes one second after starting and resets the pending added and removed
 * sets only once the server accepts them.
 */
package livestream

import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.delay

class LiveStreamRepositoryJob15(
    private val account: LiveStreamRepository
) {
    suspend fun run() {
        delay(1000L)
        // With no pending votes, no request is made.
        if (account.pendingVotes.isEmpty) return
        val result =
            account
                .liveStreamService
                .voteQuestion(
                    account.eventContext.event,
                    account.mutableState.value.liveStreamId
                        .orEmpty(),
                    account.pendingVotes.added,
                    account.pendingVotes.removed,
                )
        when (result) {
            is NetworkResult.Success -> {
                result.data
                // A fresh PendingVotes drops the votes just sent, so they are not sent again.
                account.pendingVotes = PendingVotes()
            }

            is NetworkResult.Error -> {
                // On error the pending votes are kept for a later run to send.
                result.exception
                result.statusCode
            }

            else -> Unit
        }
    }
}
