/*
 * Leaves the sync screen after an error, going to the event list when the failure concerned an
 * event and to the landing page otherwise. The whole navigation graph is popped first, so pressing
 * back cannot return to the sync screen. Any navigation failure is reported instead of being
 * thrown to the caller.
 */
package com.prirero.android.fragments.sync

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import com.prirero.android.R
import com.prirero.android.activation.landingpage.LandingPageFragment
import com.prirero.android.eventlist.EventListFragment

import common.ErrorReporter.reportError

internal class ShowErrorDialogAction(
        private val isEvent: Boolean,
        private val fragment: SyncFragment
) : Function0<Unit> {
    override operator fun invoke() {
        showDialog()
    }

    fun showDialog() {
        val direction: NavDirections = if (isEvent) {
            EventListFragment.navDirection(false)
        } else {
            // Only the action id is kept, so any arguments of the landing page direction are
            // dropped.
            ActionOnlyNavDirections(LandingPageFragment.navDirection().actionId)
        }
        try {
            // Clears the whole navigation graph from the back stack before navigating.
            NavHostFragment.findNavController(fragment)
                    .navigate(
                            direction,
                            NavOptions.Builder()
                                    .setPopUpTo(R.id.nav_graph, true, false)
                                    .build()
                    )
        } catch (e: Exception) {
            reportError(e)
        }
    }
}
