/*
 * Logs out of the active event: clears its event data, revokes each account token stored for it,
 * then clears the active event and resets navigation to the event list. A counter shared by the
 * revoke callbacks makes revokeActivation run once, after the last revoke answers. With no tokened
 * accounts it runs at once.
 */
package com.prirero.android.functions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.eventlist.EventListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger
import o.RevokeInvitationPresenter as AccountsDialogPresenter
import common.Logger as CrashLogger
import o.RevokeContract.Presenter as AccountsPresenter
import o.RevokeContract.View as RevokeInvitationListener
import app.Injection as PrireRoApp
import common.EventRepository as PrireRoRepository

/**
 * Both dependencies default to PrireRoApp's shared instances; passing others replaces them for
 * every method here.
 */
class LogoutFunction(
    private val repository: PrireRoRepository = PrireRoApp.repository(),
    private val scope: CoroutineScope = PrireRoApp.appScope
) : PrireRoFunction() {

    override fun execute(fragment: Fragment) {
        // Does nothing when the repository has no active event.
        repository.activeEvent?.let {

            scope.launch {
                val activeEvent = getActiveEvent()

                //to get current list of accounts for this active event
                repository.clearEventData(activeEvent)

                val currentAccounts = repository.getAccountsForEvent(activeEvent.eid, activeEvent.pid)
                if (currentAccounts.find { !it.token.isNullOrEmpty() } != null) {
                    // Counts with the same non-empty-token test that revokeInvitationToken uses,
                    // so each revoke call is matched by one decrement. For example, three tokened
                    // accounts go 3, 2, 1, 0, and only the third callback triggers
                    // revokeActivation. Errors also decrement, so a failed revoke does not block
                    // logout, and the atomic counter keeps concurrent callbacks from losing a
                    // decrement.
                    val pendingRevokes = AtomicInteger(currentAccounts.count { !it.token.isNullOrEmpty() })
                    revokeInvitationToken(
                        currentAccounts,
                        AccountsDialogPresenter(fragment.viewLifecycleOwner),
                        object : RevokeInvitationListener {
                            override fun onRevokeSuccess() {
                                if (pendingRevokes.decrementAndGet() == 0) revokeActivation(fragment, activeEvent)
                            }

                            override fun onRevokeError(errorCode: Int?) {
                                CrashLogger.logError("Revoke invitation token error: $errorCode")
                                if (pendingRevokes.decrementAndGet() == 0) revokeActivation(fragment, activeEvent)
                            }
                        })
                } else {
                    revokeActivation(fragment, activeEvent)
                }
            }
        }
    }

    /**
     * Resets pendingAction and clears the active event on the IO dispatcher, then navigates only
     * after that clear returns, back on the scope's dispatcher.
     */
    internal fun revokeActivation(fragment: Fragment, activeEvent: PrireRoEvent) {
        scope.launch {
            repository.pendingAction.set("")
            withContext(repository.ioDispatcher) {
                repository.clearActiveEvent(activeEvent)
            }
            showEventList(fragment)
        }

    }

    /**
     * Sends one revoke per account with a non-empty token; accounts with null or empty tokens get
     * no revoke and no callback.
     */
    fun revokeInvitationToken(accountsToDelete: List<DBAccount>, accountsPresenter: AccountsPresenter, revokeInvitationListener: RevokeInvitationListener) {
        accountsToDelete.forEach { dbAccount ->
            if (dbAccount.token.isNullOrEmpty().not()) {
                accountsPresenter.revoke(dbAccount, revokeInvitationListener)
            }
        }
    }

    /**
     * Emits the DAO's account list, dropping any emission equal to the one before it.
     */
    fun getAccounts(): Flow<List<DBAccount>> = repository.database.dao().getAccounts().distinctUntilChanged()

    fun getActiveEvent(): PrireRoEvent {
        return PrireRoApp.repository().activeEvent
    }

    fun showEventList(fragment: Fragment) {
        val nav = NavHostFragment.findNavController(fragment)
        val navDirection = EventListFragment.navDirection(withBackIcon = false)
        parameters?.let { navParams ->
            val params = LinkedHashMap(navParams)
            val extras = Bundle().apply {
                putSerializable("params", params)
            }
            navDirection.arguments.putAll(extras)
        }
        // Popping inclusively up to the graph root empties the back stack, so the event list,
        // shown without a back icon, becomes the only destination.
        val options = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
        nav.navigate(navDirection, options)
    }
}
