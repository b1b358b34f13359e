package o

import app.EventRepository
import com.prirero.android.domain.data.model.PrireRoEvent

/** The event stored as the active one, null when none is. */
suspend fun EventRepository.currentEvent(): PrireRoEvent? = db.dao().getActiveEvent()

/** The event stored as the active one: what the app opens offline. */
suspend fun EventRepository.loadEvent(): PrireRoEvent? = db.dao().getActiveEvent()

/** How many accounts are stored. */
suspend fun EventRepository.countAccounts(): Int = db.dao().getAccountsCount() ?: 0
