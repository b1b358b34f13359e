/*
 * A zero-argument callback that finds the navigation controller hosting the given
 * SessionDetailsFragment and navigates up one destination.
 */
package com.prirero.android.offline.sessiondetails

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SessionDetailsNavigateUp(private val `$sessionFragment`: SessionDetailsFragment) :
        Lambda<Unit>(0),
        Function0<Unit> {
    override fun invoke() {
        NavHostFragment.findNavController(`$sessionFragment`).navigateUp()
    }
}
