/*
 * Turns scan results into navigation. A scanned activation code is normalized and checked against
 * legal requirements for a brand and short code. If the user has not accepted some of them, a
 * policy dialog is shown first, and activation continues only from its callback. If there is
 * nothing to accept, navigation to SyncFragment starts at once. A scanned invitation email instead
 * stores an email account and opens the event list with a cleared back stack.
 */
package com.prirero.android.fragments

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.prirero.android.R
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.eventlist.EventListFragment
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.legalrequirements.LegalRequirementsManager
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.legalrequirements.dialog.EventPolicyDialog
import kotlinx.coroutines.launch
import common.ActivationService
import common.StringTable
import common.normalizeCode
import common.reportError
import common.showErrorDialog

class ActivationWithScanFragment : ActivateScanFragment() {

    override fun onActivationCodeScanned(activationCode: String) {
        val fm: FragmentManager = childFragmentManager

        activateByCodeOrShowLegalRequirements(activationCode, fm)
    }

    private fun activateByCodeOrShowLegalRequirements(activationCode: String, fm: FragmentManager) {
        // An empty scan skips normalizeCode and sends an empty short code to the lookup.
        val shortCode = if (activationCode.isNotEmpty()) activationCode.normalizeCode() else ""
        // The brand comes from StringTable.decode, not from the scanned code, so every scan looks
        // up the same brand.
        val brand = StringTable.decode(
            arrayOf<Any?>(StringTable.state.snapshot()), 1068949339, -1068949333,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(R.string.pspdf__page_overlay)
                .substring(2, 4).length + 953979461
        ) as String
        // Exactly one of the three callbacks decides what happens next: show the dialog, show an
        // error, or activate directly.
        ActivationService.legalRequirementsManager().getLegalRequirementsForBrandAndShortCode(brand, shortCode, object : LegalRequirementsManager.LoadLegalRequirementsCallback {
            override fun onDownloadSuccess(unacceptedLegalRequirements: ArrayList<LegalRequirement>) {
                showPolicyDialog(activationCode, unacceptedLegalRequirements, fm)
            }

            override fun onDownloadFailed(e: Throwable) {
                reportError(e.toString())
                // On failure, activation stops here, and the user sees only the error dialog.
                showErrorDialog(childFragmentManager, 1721, "general.operation_failed")
            }

            override fun onDownloadMissing() {
               // Pending child-fragment transactions are flushed before navigation so that no
               // queued transaction runs against a fragment that is leaving.
               fm.executePendingTransactions()
                activateByCode(activationCode)
            }
        }, "ActivationWithScanFragment")
    }

    private fun showPolicyDialog(activationCode: String, unacceptedLegalRequirements: ArrayList<LegalRequirement>, fm: FragmentManager) {
        // The lambda runs when the dialog completes, so activation waits for the user's
        // acceptance.
        val fragment = EventPolicyDialog.newInstance {
            fm.executePendingTransactions()
            activateByCode(activationCode)
        }

        // The dialog reads the unaccepted list from this key, and ArrayList satisfies
        // putSerializable.
        val bundle = Bundle().apply { putSerializable("legal_requirements", unacceptedLegalRequirements) }

        fragment.arguments = bundle
        // The dialog is shown on the parent manager, while fm, the child manager, is the one
        // flushed before navigation.
        fragment.show(parentFragmentManager, "event_policy_dialog")
    }

    private fun activateByCode(activationCode: String) {
        // Only the activation code and the opened-from-event-list flag are set, and the other
        // request arguments stay null.
        NavHostFragment.findNavController(this).navigate(SyncFragment.createRequest(activationCode, null, null, SyncParams.openedFromEventList(true), null))
    }

    override fun onInvitationEmailScanned(token: String, email: String) {
        // The view lifecycle scope cancels this work if the view is destroyed before navigation.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            val account = DBAccount(
                email = email,
                type = DBAccount.Type.Email,
                tenant = StringTable.decode(
                    arrayOf<Any?>(StringTable.state.snapshot()), 1068949339, -1068949333,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.resources.getString(R.string.pspdf__page_overlay)
                        .substring(2, 4).length + 953979461
                ) as String,
                authToken = token
            )
            // The account is inserted before navigating, so the event list can find it.
            ActivationService.accountDao().insertAccount(account)

            val options = navOptions {
                // Popping up to nav_graph inclusively clears the back stack, so Back does not
                // return to the scanner.
                popUpTo(R.id.nav_graph) {
                    inclusive = true
                }
            }

            NavHostFragment.findNavController(this@ActivationWithScanFragment).navigate(EventListFragment.navDirection(), options)
        }
    }
}
