package o

import androidx.room.withTransaction
import app.EventRepository
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB

/** The event whose session is kept alive: the active one, null when none is open. */
fun EventRepository.getSessionEvent(): PrireRoEvent? = if (hasCurrentEvent) activeEvent else null

/** An expired session leaves nothing of its event behind: its data, then its row. */
suspend fun EventRepository.resetSession(event: PrireRoEvent) {
    clearEventData(event)
    clearActiveEvent(event)
}

/** Runs [action] in one transaction of the database and answers its result (0 when the count is missing). */
suspend fun PrireRoDB.transactionWithResult(action: CountEventsAction): Int = withTransaction { action() ?: 0 }
