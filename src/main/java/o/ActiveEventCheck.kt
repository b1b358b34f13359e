/*
 * Loads the active event and counts stored accounts, each in its own database transaction, then
 * passes both results to the listener.
 */
package o

import androidx.room.withTransaction

import com.prirero.android.domain.data.model.PrireRoEvent

class ActiveEventCheck(private val manager: EventManager,
                       private val listener: (PrireRoEvent?, hasAccounts: Boolean) -> Unit) {

    suspend fun run() {
        val event = manager.store.database.withTransaction(LoadActiveEventAction(manager.store))
        // A count of zero gives false; any other count sets hasAccounts.
        val hasAccounts = 0 != manager.store.database.withTransaction { accountsCountLambda(manager.store) }
        listener.invoke(event, hasAccounts)
    }
}
