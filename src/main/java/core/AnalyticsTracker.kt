package core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import o.AnalyticsConfig
import o.EventTracker

/**
 * The app's analytics while it is in the foreground: each start sends the open event's analytics
 * events that were kept on the device while they could not be sent; stop cancels a send still
 * running.
 */
class AnalyticsTracker(
    private val tracker: EventTracker,
    private val config: AnalyticsConfig,
    private val scope: CoroutineScope
) {
    private var flushJob: Job? = null

    fun start() {
        val key = config.event?.appEIDPID ?: return
        flushJob = scope.launch { tracker.flush(key) }
    }

    fun stop() {
        flushJob?.cancel()
        flushJob = null
    }
}
