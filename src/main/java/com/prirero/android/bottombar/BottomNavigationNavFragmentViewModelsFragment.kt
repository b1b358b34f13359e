/*
 * Exposes a fixed fragment as a function, returning the same instance on every call.
 */
package com.prirero.android.bottombar

import androidx.fragment.app.Fragment

class BottomNavigationNavFragmentViewModelsFragment(private val fragment: Fragment) : () -> Fragment {

    override fun invoke() = fragment
}
