package o

import com.prirero.android.utils.analytics.events.Event

/** Sends analytics events; track answers whether the event was taken. */
interface AnalyticsTracker {
    fun track(event: Event): Boolean
}
