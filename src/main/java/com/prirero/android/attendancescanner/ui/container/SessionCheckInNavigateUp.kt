/*
 * Invoked with no arguments, it finds the navigation controller that hosts the given
 * SessionCheckInFragment and navigates up one destination.
 */
package com.prirero.android.attendancescanner.ui.container

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.functions.Function0

internal class SessionCheckInNavigateUp(
    private val fragment: SessionCheckInFragment
) : Function0<Unit> {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
