/*
 * Wraps a fragment as a function that always returns that same instance.
 */
package com.prirero.android.offline.sessiondetails

import androidx.fragment.app.Fragment

class SessionDetailsFragmentOwner(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
