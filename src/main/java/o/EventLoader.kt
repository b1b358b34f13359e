/*
 * Loads the event matching eid and pid inside one database transaction and passes the result to
 * the listener, whose parameter accepts null.
 */
package o

import androidx.room.withTransaction

import com.prirero.android.domain.data.model.PrireRoEvent

class EventLoader(private val manager: EventManager,
                  private val listener: (PrireRoEvent?) -> Unit,
                  private val eid: String, private val pid: String) {

    suspend fun run() {
        val event = manager.store.database.withTransaction(LoadEventAction(manager.store, eid, pid))
        listener.invoke(event)
    }
}
