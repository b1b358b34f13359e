package com.prirero.android.offline

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import o.MenuViewModel

/**
 * The home opened without a network (nav graph's fragment_offline_home): its view model reads the
 * event's offline banner, tabs and menu rows from the database and refreshes the connection.
 */
class OfflineHomeFragment : Fragment() {
    val viewModel: MenuViewModel by ViewModelLazy(MenuViewModel::class, OfflineHomeFragmentViewModelStoreOwner(OfflineHomeFragmentViewModelFragment(this))::invoke, { MenuViewModel.Factory(this, arguments) })
}
