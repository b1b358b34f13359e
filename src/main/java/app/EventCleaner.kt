package app

import com.prirero.android.domain.data.model.PrireRoEvent

/** Removes what an event left on the device besides its row: its analytics events not yet sent. */
object EventCleaner {
    suspend fun clean(event: PrireRoEvent) {
        Injection.prireRoDB.dao().deleteDBPendingAnalyticsEventsFor(event.appEIDPID)
    }
}
