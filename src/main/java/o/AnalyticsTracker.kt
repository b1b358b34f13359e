package o

import com.prirero.android.utils.analytics.events.Event
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent

/** Sends analytics events; track answers whether the event was taken. */
interface AnalyticsTracker {
    fun track(event: Event): Boolean

    companion object {
        /** Only the app's own analytics events are sent, and not those marked doNotTrack. */
        @JvmStatic
        fun shouldTrack(event: Event): Boolean = event is PrireRoAnalyticsEvent && !event.doNotTrack
    }
}
