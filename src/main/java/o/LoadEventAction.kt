/*
 * Looks up one event matching the key and value fixed at construction, returning null when the DAO
 * finds none.
 */
package o

import app.EventRepository as AppServices
import com.prirero.android.domain.data.model.PrireRoEvent

class LoadEventAction(
        private val services: AppServices,
        private val eventKey: String,
        private val eventValue: String
) : suspend () -> PrireRoEvent? {
    override suspend fun invoke(): PrireRoEvent? = services.db.dao().getEvent(eventKey, eventValue)
}
