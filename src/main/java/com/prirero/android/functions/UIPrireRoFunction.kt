/*
 * Serves as a base for functions that open a screen from a set of navigation directions. When the
 * host activity is not at least resumed, the action id and arguments are sent to PrireRoActivity
 * in an intent. Otherwise navigation runs through the fragment's NavController inside a coroutine
 * on the app scope. Before navigating, a non-empty "model_id" from the WebViewNavDoc under
 * "nav_doc" is checked against the first emission of the current event's blocked users. A match
 * opens the blocked-user screen instead.
 */
package com.prirero.android.functions

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.models.navdoc.WebViewNavDoc
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections as NavigationDirections
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.Injection as AppServices
import o.ErrorReporter

abstract class UIPrireRoFunction: PrireRoFunction() {
    open fun addTopFragment(fragment: Fragment, navDirections: NavigationDirections) {
        try {
            // While the host activity is not resumed, hand the directions over to PrireRoActivity
            if (fragment.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != true) {
                val intent = Intent(fragment.context, PrireRoActivity::class.java)
                // REORDER_TO_FRONT brings an existing PrireRoActivity forward instead of stacking a
                // new one.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

                intent.putExtra("NAV_DIRECTIONS_ID", navDirections.actionId)
                intent.putExtra("NAV_DIRECTIONS_BUNDLE", navDirections.arguments)
                fragment.context?.startActivity(intent)
            } else {
                // A missing or differently typed nav_doc gives null, which leaves friendId null
                // and skips the blocked-user check.
                val navDoc = navDirections.arguments.getSerializable("nav_doc") as? WebViewNavDoc
                val friendId = (navDoc?.pageParams?.get("model_id") as? String).let {
                    if (it.isNullOrEmpty()) null else it
                }
                // Navigation waits on the repository flow inside this coroutine, so it may happen
                // after addTopFragment has returned.
                AppServices.appScope.launch {
                    friendId?.takeIf { it.isNotEmpty() }
                        ?.let { id ->
                            AppServices.provideEventRepository().blockedUsers(AppServices.provideEventRepository().currentEvent.appEIDPID).firstOrNull()?.let {
                                if (it.contains(id)) {
                                    NavHostFragment.findNavController(fragment).navigate(
                                        R.id.to_fragment_blocked_user,
                                        bundleOf("ARGS_AUTHOR_ID" to id)
                                    )
                                    // Returning from the launch skips the regular navigation, so
                                    // only the blocked-user screen is pushed.
                                    return@launch
                                }
                            }
                        }
                    NavHostFragment.findNavController(fragment)
                        .navigate(navDirections.actionId, navDirections.arguments)
                }
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }
}
