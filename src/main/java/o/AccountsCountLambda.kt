/*
 * Returns the DAO's accounts count from the repository database, typed as Any?.
 */
package o

import app.EventRepository as DataRepository

suspend fun accountsCountLambda(repository: DataRepository): Any? = repository.database.dao().getAccountsCount()
