/*
 * Declares callbacks for activities being shown or hidden, reporting per-activity event data to a
 * settable, nullable listener.
 */
package o

import android.app.Activity

interface ActivityObserver {
    fun setActivityListener(activityListener: ActivityListener?)

    fun onActivityHidden(activity: Activity)

    fun onActivityShown(activity: Activity)

    interface ActivityListener {
        fun onActivityEvent(activity: Activity, activityEventData: ActivityEventData)
    }
}
