/*
 * Starts event activation from this function's parameters. With an activation code or the deeplink
 * flag set, it hides the loading indicator and navigates straight to the sync screen. Otherwise,
 * when both eid and pid are present, it launches a coroutine that gathers invitations from every
 * stored Email or AccountLogin account, then navigates with the activation code of the matching
 * invitation. When neither case applies, nothing happens.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.prirero.android.PrireRoActivity
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.fragments.sync.ToSyncFragmentDirections
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.models.Invitation
import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.result.NetworkResult
import app.Injection as AppContainer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ActivateEventFunction : PrireRoFunction() {
    override fun execute(root: Fragment) {

        // A missing or non-Boolean "deeplink" reads as false, and ids that are not Strings read as
        // null.
        val deeplink = parameters["deeplink"] as? Boolean ?: false

        val actCode = parameters["actcode"] as? String
        val eid = parameters["eid"] as? String
        val pid = parameters["pid"] as? String

        // A code or the deeplink flag skips the invitation lookup even when eid and pid are
        // absent, so actCode can still be null when only deeplink is set.
        if (actCode != null || deeplink) {
            root.hideLoading()
            root.activateEvent(actCode, eid, pid, deeplink)
        } else if (!eid.isNullOrEmpty() && !pid.isNullOrEmpty()) {
            // The lookup runs in a coroutine on appScope, so execute returns before any navigation
            // happens.
            AppContainer.appScope.launch {
                val repository = AppContainer.repository()
                val logouts = arrayOf(DBAccount.Type.Email, DBAccount.Type.AccountLogin)

                // Only the first emitted account list is used.
                val accounts = repository.database.dao().getAccounts()
                        .distinctUntilChanged()
                        .first()
                        .filter { logouts.contains(it.type) }

                // Accounts are queried one after another; each response adds its invitations, then the nested ones
                val invitations = mutableListOf<Invitation>()
                for (account in accounts) {
                    val result = repository.fetchInvitations(account.token ?: "")
                    // Failed fetches are skipped, so one failing account does not drop invitations
                    // already collected from others.
                    if (result is NetworkResult.Success) {
                        val response = result.data as InvitationResponse
                        // Only one level is flattened: if invitation A holds B and B holds C, A
                        // and B are added but C is not.
                        val nested = response.invitations.flatMap {
                            it.invitations ?: listOf()
                        }
                        invitations.addAll(response.invitations)
                        invitations.addAll(nested)
                    }
                }

                root.hideLoading()

                // The first match wins, in account order with top-level invitations before nested
                // ones. With no match, loading is hidden but nothing navigates.
                invitations.find { it.eid == eid && it.pid == pid }?.let { invitation ->
                    root.activateEvent(invitation.actcode, invitation.eid, invitation.pid, false)
                }
            }
        }
    }

    /**
     * Non-deeplink calls pass SyncParams.isAnInvitation(true), deeplink calls pass a default
     * SyncParams(), and the fifth argument is always null.
     */
    private fun Fragment.activateEvent(actCode: String?, eid: String?, pid: String?, deeplink: Boolean) {
        val params = SyncParams.takeIf { !deeplink }

        val actionParams = ToSyncFragmentDirections(actCode, eid, pid,
                params?.isAnInvitation(true) ?: SyncParams(),
                null,
                deeplink
        )

        findNavController().navigate(actionParams.actionId, actionParams.arguments)
    }

    /**
     * Only a PrireRoActivity host has its indicator turned off. A detached fragment, whose
     * activity is null, is left unchanged.
     */
    private fun Fragment.hideLoading() {
        val activity = activity

        if (activity is PrireRoActivity) {
           activity.setLoadingIndicatorEnabled(false)
        }
    }
}
