/*
 * Lets a fragment get its host activity's default ViewModel factory through a no-argument
 * function; calling it before the fragment is attached throws.
 */
package com.prirero.android.fragments.sync

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = defaultViewModelProviderFactory
    val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = fragment.requireActivity().defaultViewModelProviderFactory
}
