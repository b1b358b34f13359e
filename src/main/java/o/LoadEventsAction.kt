/*
 * Loads every stored event; a null DAO result becomes an empty collection.
 */
package o

import app.EventRepository as AppServices

class LoadEventsAction(private val services: AppServices) {
    suspend operator fun invoke() = services.db.dao().getEvents().orEmpty()
}
