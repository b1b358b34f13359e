/*
 * Deletes the stored event with the given eid through the repository database DAO.
 */
package o

import app.EventRepository as DataRepository

suspend fun deleteEventLambda(repository: DataRepository, eid: String) {
    repository.database.dao().deleteEventByEIDPID(eid)
}
