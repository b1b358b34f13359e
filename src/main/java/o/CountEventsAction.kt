/*
 * Returns the count of stored events from the repository's DAO.
 */
package o

import app.EventRepository as AppServices

class CountEventsAction(private val services: AppServices) {
    suspend operator fun invoke() = services.db.dao().getEventsCount()
}
