package common

import com.prirero.android.utils.analytics.events.Event

/** Receives the analytics events [AnalyticsManager] dispatches. */
interface AnalyticsListener {
    fun dispatch(event: Event)
}
