/*
 * Routes analytics events to their sinks and hands out one shared manager through instance.
 * dispatch sends PrireRoAnalyticsEvent instances straight to the hub's event tracker. Any other
 * event is dropped when the hub's active event flags its user as do_not_track, and otherwise goes
 * to every listener in the list. isReady and isValidEvent are separate checks that dispatch does
 * not call.
 */
package common

import android.content.Context
import android.util.SparseArray
import com.prirero.android.utils.analytics.events.AnalyticEvent
import com.prirero.android.utils.analytics.events.Event
import com.prirero.android.utils.analytics.events.PendingEvent
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import app.Injection as AnalyticsHub
import common.AppLogger as AnalyticsLog

class AnalyticsManager private constructor() {
    private val eventDispatcher = AnalyticsHub.eventTracker

    /**
     * Only ever set to true, in isReady; nothing resets it to false.
     */
    private var isEnabled = false

    val analyticEvents = SparseArray<AnalyticEvent>()
    val listeners: ArrayList<AnalyticsListener> = ArrayList()
    var pendingEvent: PendingEvent? = null
    var tag: String? = null
    var label: String? = null

    /**
     * Returns true for any non-null context and false for null, and a null context does not clear
     * an earlier true.
     */
    fun isReady(context: Context?): Boolean {
        if (context != null) {
            isEnabled = true
            // The listeners do not change the ready state.
            for (listener in listeners) {
                isEnabled = isEnabled
            }
            return isEnabled
        }

        return false
    }


    fun dispatch(event: Event) {

        // PrireRo events reach the hub dispatcher before the do-not-track check, so that flag never
        // blocks them.
        if (event is PrireRoAnalyticsEvent) {
            eventDispatcher.track(event)
            return
        }

        if (AnalyticsHub.appState().activeEvent != null) {
            val prireRoEvent = AnalyticsHub.appState().activeEvent

            // Only a stored true stops dispatch; a missing key, null or false lets the event
            // through, and a non-Boolean value makes the cast throw.
            val isDoNotTrackEnable: Boolean? =
                prireRoEvent?.user?.get("do_not_track") as Boolean?
            isDoNotTrackEnable?.let {
                if (it) {
                    return
                }
            }

        }

        for (listener in listeners) {
            listener.dispatch(event)
        }
    }

    // Lazily created single instance.
    private object Holder {
        val INSTANCE = AnalyticsManager()
    }

    companion object {

        @JvmStatic
        val instance: AnalyticsManager
            get() = Holder.INSTANCE

        /**
         * Only a null event or an empty name fails; a name made of spaces passes, since only
         * isEmpty is checked.
         */
        @JvmStatic
        fun isValidEvent(analyticEvent: Event?): Boolean {
            return when {
                analyticEvent == null ->
                    run {
                        AnalyticsLog.logDebug("AnalyticEvent is NULL")
                        false
                    }
                analyticEvent.eventName.isEmpty() ->
                    run {
                        AnalyticsLog.logDebug("AnalyticEvent Name is empty")
                        false
                    }
                else -> true
            }

        }
    }
}
