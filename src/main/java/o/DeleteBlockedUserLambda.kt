/*
 * Deletes the entry for blockedPid blocked by pid through the repository database DAO.
 */
package o

import o.AccountSource as DataRepository

suspend fun deleteBlockedUserLambda(repository: DataRepository, pid: String, blockedPid: String) {
    repository.database.dao().deleteBlockedUserFor(pid, blockedPid)
}
