/*
 * Wraps a fragment in a no-argument function that returns the same instance on every call.
 */
package com.prirero.android.offline

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class OfflineHomeFragmentViewModelFragment(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
