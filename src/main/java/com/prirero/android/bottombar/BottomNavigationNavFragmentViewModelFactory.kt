/*
 * Supplies the ViewModelProvider.Factory for a fragment-scoped view model lookup.
 */
package com.prirero.android.bottombar

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class BottomNavigationNavFragmentViewModelFactory(private val function: () -> Any?, private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    /**
     * When function returns null or an owner without a default factory, this falls back to the
     * fragment's own default factory.
     */
    override fun invoke() = (function() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
