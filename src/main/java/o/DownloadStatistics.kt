package o

import app.Injection
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent

/**
 * Reports an event's download (its activation) to the event's analytics, as an "event_download" event of the active
 * event (or of [documentId] when given); [immediate] sends it without the usual jitter.
 */
class DownloadStatistics {
    fun send(documentId: String?, immediate: Boolean) {
        val repository = Injection.provideEventRepository()
        val eid = documentId ?: if (repository.hasCurrentEvent) repository.currentEvent.eid.orEmpty() else ""
        val event = if (immediate) {
            PrireRoAnalyticsEvent("event_download", eid, "event", jitter = 0L)
        } else {
            PrireRoAnalyticsEvent("event_download", eid, "event")
        }
        Injection.eventTracker.track(event)
    }
}
