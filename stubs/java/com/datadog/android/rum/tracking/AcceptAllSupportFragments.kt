// Stand-in for the monitoring SDK (v1 API), which no registry serves.
package com.datadog.android.rum.tracking

import androidx.fragment.app.Fragment

open class AcceptAllSupportFragments : ComponentPredicate<Fragment> {
    override fun accept(component: Fragment): Boolean = true
    override fun getViewName(component: Fragment): String? = component.javaClass.name
}
