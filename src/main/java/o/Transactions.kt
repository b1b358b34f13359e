package o

import androidx.room.withTransaction
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB

/** Runs [action] against [database] inside one transaction and gives its result. */
suspend fun runInTransaction(database: PrireRoDB, action: LoadActiveEventAction): PrireRoEvent? =
    database.withTransaction { action() }
