package app

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** Runs database work in one transaction. */
object DatabaseTransactions {
    suspend fun <R> runInTransaction(database: RoomDatabase, block: suspend () -> R): R = database.withTransaction(block)
}
