/*
 * Controls which fragments are tracked as RUM views and what they are called. accept rejects
 * Glide's request-manager fragment, the navigation host fragment and the bottom navigation
 * fragment. getViewName prefers a name supplied by the fragment itself and logs whichever name it
 * settles on.
 */
package common

import androidx.fragment.app.Fragment

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.datadog.android.rum.tracking.AcceptAllSupportFragments
import com.prirero.android.PrireRoNavHostFragment
import com.prirero.android.bottombar.BottomNavigationNavFragment

class TrackingFragmentFilter : AcceptAllSupportFragments() {
    override fun accept(fragment: Fragment): Boolean {
        return when (fragment) {
            is SupportRequestManagerFragment,
            is PrireRoNavHostFragment,
            is BottomNavigationNavFragment -> false

            else -> true
        }
    }

    override fun getViewName(fragment: Fragment): String? {
        // An empty name from a ViewNameProvider counts as absent, so the inherited name from
        // AcceptAllSupportFragments is used instead.
        val queryableFragment =
            if (fragment is ViewNameProvider && fragment.getViewName().isNotEmpty()) {
                fragment
            } else {
                null
            }
        val overrideViewName = queryableFragment?.getViewName()
            ?: super.getViewName(fragment)
        Logger.log("view name: $overrideViewName")
        return overrideViewName
    }
}
