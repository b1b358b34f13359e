package o

import app.EventRepository as AppServices

class LoadActiveEventAction(private val services: AppServices) {
    /**
     * Returns getActiveEvent() as is; no default is substituted when nothing is active.
     */
    suspend operator fun invoke() = services.db.dao().getActiveEvent()
}
