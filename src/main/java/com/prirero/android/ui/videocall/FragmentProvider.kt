/*
 * Wraps a fragment as a no-argument function that returns that same fragment each time.
 */
package com.prirero.android.ui.videocall

import androidx.fragment.app.Fragment

private class FragmentProvider(private val owner: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = owner
}
