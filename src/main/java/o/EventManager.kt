/*
 * Works with the event store: checks whether given ids match the active event, inserts a default
 * email account on a coroutine, and keeps per-event lists of listeners. registerListener notifies
 * at once when the session's active event shares the event's appEIDPID, otherwise it stores the
 * listener under that event.
 */
package o

import android.content.Context
import app.EventRepository as EventStore
import androidx.room.withTransaction

import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.patched.ArrayMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventManager(val store: EventStore,
                   val scope: CoroutineScope = AppState.scope,
                   var dispatcher: CoroutineDispatcher = Dispatchers.Main) {

    interface EventActiveListener {
        fun onEventActive(event: PrireRoEvent)
    }

    /**
     * Lists waiting for each event, created on first registration by registerListener.
     */
    val listeners: MutableMap<PrireRoEvent, MutableList<EventActiveListener>> = ArrayMap()

    suspend fun containsEvent(eid: String, pid: String): Boolean {
        // True only when an active event loads and both ids match; a null event makes the safe
        // call yield null, which is not true.
        return true == store.database.withTransaction(LoadActiveEventAction(store))?.run {
            this.eid == eid && this.pid == pid
        }
    }

    fun insertDefaultAccount(eid: String, pid: String, onDone: () -> Unit) {
        // Launches on the shared scope, so the method returns before the insert; onDone runs only
        // after insertAccount completes.
        scope.launch {
            val account = DBAccount(
                    eid = eid,
                    accountProvider = DBAccount.Type.Email,
                    username = ObservableTimeoutTimeoutObserver.findIgnoreUnknownProperties(
                            arrayOf<Any?>(ObservableTimeoutTimeoutObserver.effectTypeIsVoIP_3.findIgnoreUnknownProperties()),
                            1068949339, -1068949333,
                            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                    .invoke(null) as Context).applicationContext.resources
                                    .getString(R.string.pspdf__page_overlay).substring(2, 4).length + 953979461) as String,
                    pid = pid
            )
            store.insertAccount(account)
            onDone()
        }
    }

    fun registerListener(event: PrireRoEvent, listener: EventActiveListener) {
        // An event that is already active is reported at once; otherwise the listener waits for it.
        if (AppState.session().hasActiveEvent()
                && event.appEIDPID == AppState.session().activeEvent.appEIDPID) {
            listener.onEventActive(AppState.session().activeEvent)
            return
        }
        // Reuses the event's existing list or creates and stores an empty one, so later listeners
        // for the same event share it.
        val list = if (listeners.containsKey(event)) listeners[event] else ArrayList<EventActiveListener>().also {
            listeners[event] = it}
        list?.add(listener)
    }
}
