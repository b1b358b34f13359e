package o

import app.EventRepository as AppServices

class LoadEventAction(
        private val services: AppServices,
        private val eventKey: String,
        private val eventValue: String
) {
    /**
     * eventKey and eventValue are passed unchanged to the DAO as the lookup pair.
     */
    suspend operator fun invoke() = services.db.dao().getEvent(eventKey, eventValue)
}
