package common

import java.util.Collections

/** The ids of the analytics events held back as pending (see [AnalyticsManager.pendingEvent]). */
object PendingEventTracker {
    private val pendingIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    @JvmStatic
    fun markPending(id: String) {
        pendingIds.add(id)
    }
}
