/*
 * Gives a fragment its host activity's ViewModelStore through a no-argument function, so
 * ViewModels are shared at activity scope.
 */
package com.prirero.android.fragments.sync

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = viewModelStore
    val viewModelStore: ViewModelStore
        get() = fragment.requireActivity().viewModelStore
}
