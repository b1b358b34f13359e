/*
 * Looks up the active event through the DAO; a null result passes straight through to the caller.
 */
package o

import app.EventRepository as AppServices
import com.prirero.android.domain.data.model.PrireRoEvent

class LoadActiveEventAction(private val services: AppServices) : suspend () -> PrireRoEvent? {
    override suspend fun invoke(): PrireRoEvent? = services.db.dao().getActiveEvent()
}
