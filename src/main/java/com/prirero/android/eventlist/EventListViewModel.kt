package com.prirero.android.eventlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.eventlist.data.EventListActionType
import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.result.NetworkResult
import common.EventListAction
import common.EventListData
import common.EventListError
import common.EventRepository
import common.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import o.EventListAdapter
import java.util.Locale

/**
 * The installed events and accounts of the database, for the event list and its accounts dialog.
 * An empty database gives null [eventsData], which sends the screen back to the landing page.
 */
class EventListViewModel : ViewModel() {

    enum class EventTimeStatus {
        SELECTED, TESTING, CURRENT, UPCOMING, PAST, UNKNOWN;

        companion object {
            /** A section key is the lower-case status name; any other key is UNKNOWN. */
            @JvmStatic
            fun fromKey(key: String?): EventTimeStatus =
                values().firstOrNull { it.name.lowercase(Locale.ROOT) == key?.lowercase(Locale.ROOT) } ?: UNKNOWN
        }
    }

    val eventSession: EventRepository = Injection.eventSession()
    private val dao get() = Injection.prireRoDB.dao()

    val actions = MutableLiveData<EventListAction?>()
    val errors = MutableLiveData<EventListError?>()

    val events: LiveData<List<PrireRoEvent>> = dao.getEventsFlow()
        .catch { e ->
            Logger.error("Couldn't load the installed events", e)
            errors.postValue(EventListError(1721, "general.operation_failed"))
        }
        .asLiveData(viewModelScope.coroutineContext)

    val accounts: LiveData<List<DBAccount>> = dao.getAccounts().asLiveData(viewModelScope.coroutineContext)

    /** What the backend offers each stored account: its invitations and their categories. */
    private val invitations: LiveData<List<InvitationResponse>> = accounts.switchMap { list ->
        liveData {
            emit(list.mapNotNull { (Injection.repository().fetchInvitations(it.token.orEmpty()) as? NetworkResult.Success)?.data })
        }
    }

    /**
     * The rows of the installed events and of the accounts' invitations not installed yet, with the
     * invitations' categories; null once neither an event nor an account is left.
     */
    val eventsData: LiveData<EventListData?> = MediatorLiveData<EventListData?>().apply {
        fun update() {
            val list = events.value ?: return
            val accountList = accounts.value ?: return
            val offered = invitations.value.orEmpty()
            val invited = offered.flatMap { it.invitations }.filter { invitation -> list.none { it.eid == invitation.eid && it.pid == invitation.pid } }
            value = if (list.isEmpty() && accountList.isEmpty()) null
            else EventListData(list.mapNotNull { EventListAdapter.fromEvent(it) } + invited.map { EventListAdapter.fromInvitation(it) },
                offered.flatMap { it.categories })
        }
        addSource(events) { update() }
        addSource(accounts) { update() }
        addSource(invitations) { update() }
    }

    /** The event the participant is in: the session's, else the one the database marks active. */
    val currentEvent: LiveData<PrireRoEvent?> = events.map { list ->
        if (eventSession.hasCurrentEvent) eventSession.currentEvent else list.firstOrNull { it.activeEvent }
    }

    /**
     * The current event is shown again by going back to it ([EventListActionType.POP_FRAGMENT]);
     * any other event, or [switch] set, starts it ([EventListActionType.SWITCH_EVENT]).
     */
    @JvmOverloads
    fun selectEvent(event: PrireRoEvent?, switch: Boolean = false) {
        event ?: return
        val current = currentEvent.value
        val isCurrent = current != null && current.eid == event.eid && current.pid == event.pid
        actions.value = EventListAction(
            if (isCurrent && !switch) EventListActionType.POP_FRAGMENT else EventListActionType.SWITCH_EVENT, event
        )
    }

    /** Back returns to the screen below; with none (the list is the root) the activity ends. */
    fun navigateBack(fragment: Fragment) {
        if (!NavHostFragment.findNavController(fragment).popBackStack()) {
            fragment.activity?.finish()
        }
    }

    fun removeEvent(event: PrireRoEvent) {
        viewModelScope.launch { dao.deleteEvent(event) }
    }

    fun removeAccountClicked(account: DBAccount) {
        viewModelScope.launch { dao.deleteAccount(account) }
    }

    @Suppress("UNUSED_PARAMETER")
    class Factory(fragment: Fragment, arguments: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = EventListViewModel() as T
    }

    companion object {
        /** The current event's watermark settings (its config's "watermark"), or null without an event. */
        @JvmStatic
        fun watermarkConfig(): Map<String, Any?>? {
            val session = Injection.eventSession()
            @Suppress("UNCHECKED_CAST")
            return if (session.hasCurrentEvent) session.currentEvent.config?.get("watermark") as? Map<String, Any?> else null
        }
    }
}
