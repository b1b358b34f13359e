// Stand-in for the monitoring SDK (v1 API), which no registry serves.
package com.datadog.android.rum.tracking

import android.app.Activity

open class AcceptAllActivities : ComponentPredicate<Activity> {
    override fun accept(component: Activity): Boolean = true
    override fun getViewName(component: Activity): String = component.javaClass.name
}
