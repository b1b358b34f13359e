/*
 * This callback asks the fragment's view model to run the "write_a_post_fab" app script.
 */
package com.prirero.android.homefeed

import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import kotlin.Unit

internal class WriteAPostAction(
    private val fragment: HomeFeedComposeFragment,
    private val action: NavigationBarAction,
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        // The action must really be an AppScriptInfo; otherwise the cast throws ClassCastException
        // when the callback is invoked.
        vm.runAppScript("write_a_post_fab", "write_a_post_fab", action as AppScriptInfo)
    }
}
