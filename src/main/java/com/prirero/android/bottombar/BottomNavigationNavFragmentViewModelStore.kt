/*
 * Resolves a ViewModelStore from an owner supplier on demand.
 */
package com.prirero.android.bottombar

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BottomNavigationNavFragmentViewModelStore(private val function: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    /**
     * Calls function on every invoke, so the owner is looked up each time.
     */
    override fun invoke() = function().viewModelStore
}
