/*
 * Suspend block that, when run, hands the fragment's view model and navDoc to
 * SpotManMenuViewModel.loadNavDoc; the scope is not used.
 */
package com.prirero.android.spotmanmenu

import o.SpotManMenuViewModel
import kotlinx.coroutines.CoroutineScope

internal class NavDocLaunch(private val fragment: SpotManMenuComposeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SpotManMenuViewModel.loadNavDoc(fragment.viewModel, fragment.navDoc)
    }
}
