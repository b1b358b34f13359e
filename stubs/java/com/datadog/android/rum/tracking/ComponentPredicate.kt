// Stand-in for the monitoring SDK (v1 API), which no registry serves: what the view tracking strategy asks of each activity or fragment.
package com.datadog.android.rum.tracking

interface ComponentPredicate<T> {
    fun accept(component: T): Boolean
    fun getViewName(component: T): String?
}
