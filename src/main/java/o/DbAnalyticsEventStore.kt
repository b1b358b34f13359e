/*
 * Keeps pending analytics events in the database as one row per event name, holding a list of
 * parameter maps; each save rewrites that row with the new map appended.
 */
package o

import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.domain.db.dto.DBPendingAnalyticsEvents

class DbAnalyticsEventStore(private val db: PrireRoDB) : AnalyticsEventStore {

    override suspend fun saveEvent(eventName: String, params: Map<String, Any>) {
        // A missing row reads as an empty list, so a first save stores a one-item list.
        val events = getEvents(eventName).toMutableList()
            .apply { add(params) }
        db.dao().insertDBPendingAnalyticsEvents(DBPendingAnalyticsEvents(eventName, events))
    }

    override suspend fun getEvents(eventName: String): List<Map<String, Any>> {
        return db.dao().getAnalyticsEventsFor(eventName)
            ?.events
            ?: emptyList()
    }

    override suspend fun deleteEvents(eventName: String) {
        db.dao().deleteDBPendingAnalyticsEventsFor(eventName)
    }
}
