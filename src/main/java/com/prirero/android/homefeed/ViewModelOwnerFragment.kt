/*
 * Returns the same wrapped fragment on every call, as an owner supplier.
 */
package com.prirero.android.homefeed

import androidx.fragment.app.Fragment

class ViewModelOwnerFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
