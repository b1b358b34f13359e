/*
 * Names the RUM view for each activity. Activities implementing ViewNamed supply their own name,
 * and the others fall back to the AcceptAllActivities default.
 */
package o

import android.app.Activity

import com.datadog.android.rum.tracking.AcceptAllActivities
import common.ViewNameProvider as ViewNamed

class ViewNameTracker : AcceptAllActivities() {
    override fun getViewName(activity: Activity): String {
        return when (activity) {
            is ViewNamed -> activity.getViewName()
            else -> super.getViewName(activity)
        }
    }
}
