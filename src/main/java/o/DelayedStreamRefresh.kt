/*
 * Refetches the live stream for the current event after a random wait, then applies the result and
 * signals completion on success, while errors are only logged.
 */
package o

import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.delay

internal suspend fun LiveStreamRepository.delayedStreamRefresh(
    delayBound: Long,
    hasIsVisible: Boolean
) {
    // Waits 0 to delayBound ms inclusive; a negative delayBound empties the range, so random()
    // throws.
    delay((0..delayBound).random())
    // Nothing to refresh until an event has been set
    if (!eventHolder().hasActiveEvent) return
    when (
        val streamResponse = liveStreamApi()
            .fetchLiveStream(
                event = eventHolder().event,
                liveStreamId = streamId()
            )
    ) {
        is NetworkResult.Success -> {
            updateStream(streamResponse.data, hasIsVisible)
            onStreamRefreshed()
        }
        is NetworkResult.Error -> ErrorLogger.log(streamResponse.exception)
        else -> Unit
    }
}
