/*
 * Tracks a waiting analytics event while the stream is still pending, then refreshes it after 30
 * seconds; a missing stream or any other state returns at once.
 */
package livestream

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import kotlinx.coroutines.delay

class LiveStreamRepositoryJob12(
    private val account: LiveStreamRepository
) {
    suspend fun run() {
        val stream = account.state.value.stream
        if (stream?.state != LiveStream.State.PENDING) return
        val streamEvent =
            PrireRoAnalyticsEvent(
                "waiting",
                account.liveStreamId,
                "live_stream",
            )
        account.analytics.apply {
            // The event is sent only if the tracker allows it.
            if (AnalyticsTracker.shouldTrack(streamEvent)) track(streamEvent)
        }
        delay(30000L)
        account.refreshStream()
    }
}
