/*
 * Forwards an activity's lifecycle events to its LifecycleRegistry. injectFragment must be called
 * with the activity first: it adds one tagged instance of this fragment and, on API 29 and above,
 * also registers ActivityCallbacks. Below API 29, each fragment callback maps to the matching
 * Lifecycle.Event and calls dispatchLifecycleEvent. From API 29 on, the fragment callbacks skip
 * that step, so each event is dispatched once. On every API level, onStart and onResume also
 * notify lifecycleDelegate, which onDestroy clears.
 */
package core

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.app.Fragment
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Bundle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleRegistryOwner

/**
 * Headless fragment added to activities to dispatch their lifecycle events below API 29.
 * From API 29 on, [ActivityCallbacks] dispatches the events instead.
 */
class LifecycleReportFragment : Fragment() {
    /**
     * Set from outside this class and notified in onStart and onResume, before that event is
     * dispatched; onDestroy sets it to null so the destroyed fragment keeps no reference to it.
     */
    internal var lifecycleDelegate: LifecycleDelegate? = null

    interface LifecycleDelegate {
        fun onResume()
        fun onStart()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val event = Event.ON_CREATE

        // Below API 29 this fragment is the only source of events. From API 29 on,
        // ActivityCallbacks sends ON_CREATE, so dispatching it here as well would deliver it
        // twice.
        if (SDK_INT < VERSION_CODES.Q) {
            dispatchLifecycleEvent(activity, event)
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleDelegate?.onStart()

        val event = Event.ON_START

        if (SDK_INT < VERSION_CODES.Q) {
            dispatchLifecycleEvent(activity, event)
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleDelegate?.onResume()

        val event = Event.ON_RESUME

        if (SDK_INT < VERSION_CODES.Q) {
            dispatchLifecycleEvent(activity, event)
        }
    }

    override fun onPause() {
        super.onPause()

        val event = Event.ON_PAUSE

        if (SDK_INT < VERSION_CODES.Q) {
            dispatchLifecycleEvent(activity, event)
        }
    }

    override fun onStop() {
        super.onStop()

        val event = Event.ON_STOP

        if (SDK_INT < VERSION_CODES.Q) {
            dispatchLifecycleEvent(activity, event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        val event = Event.ON_DESTROY

        if (SDK_INT < VERSION_CODES.Q) {
            dispatchLifecycleEvent(activity, event)
        }

        // This runs only after ON_DESTROY has been dispatched; a later onStart finds no delegate
        // unless one is set again.
        lifecycleDelegate = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {

        /**
         * Adds the report fragment to [activity]
         */
        @JvmStatic
        fun injectInto(activity: Activity) {
            injectFragment(activity)
        }

        @JvmStatic
        fun injectFragment(activity: Activity) {
            // From API 29 the fragment is still added below, but there it only serves
            // lifecycleDelegate, since its callbacks skip dispatch.
            if (SDK_INT >= VERSION_CODES.Q) {
                ActivityCallbacks.registerIn(activity)
            }

            val manager = activity.fragmentManager
            // The fixed tag keeps one fragment per activity: a second call finds the first
            // instance and adds nothing.
            val existingChannel = manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
            if (existingChannel == null) {
                manager.beginTransaction().add(LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                // commit only schedules the add. Running it now makes the fragment findable by tag
                // at once, so findFragment works right after injection and a quick second
                // injectFragment call does not add a duplicate.
                manager.executePendingTransactions()
            }
        }

        fun findFragment(activity: Activity): LifecycleReportFragment {
            // The cast throws if no fragment carries the tag, so injectFragment must already have
            // run for this activity.
            return activity.fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") as LifecycleReportFragment
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Event) {
            // A LifecycleRegistryOwner activity is handled only through its own registry, and the
            // lifecycle check below is skipped.
            if (activity is LifecycleRegistryOwner) {
                activity.lifecycle.handleLifecycleEvent(event)
                return
            }

            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                // A lifecycle that is not a LifecycleRegistry gets no event.
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }
    }

    /**
     * Dispatches lifecycle events from the activity callbacks on API 29 and above.
     * The remaining callbacks do nothing.
     */
    class ActivityCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        /**
         * Events that move the lifecycle up are sent from the post-callbacks, after the activity's
         * own method has run. Events that move it down are sent from the pre-callbacks, before
         * that method runs.
         */
        override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
            dispatchLifecycleEvent(activity, Event.ON_CREATE)
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityPostStarted(activity: Activity) {
            dispatchLifecycleEvent(activity, Event.ON_START)
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPostResumed(activity: Activity) {
            dispatchLifecycleEvent(activity, Event.ON_RESUME)
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityPrePaused(activity: Activity) {
            dispatchLifecycleEvent(activity, Event.ON_PAUSE)
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivityPreStopped(activity: Activity) {
            dispatchLifecycleEvent(activity, Event.ON_STOP)
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivityPreDestroyed(activity: Activity) {
            dispatchLifecycleEvent(activity, Event.ON_DESTROY)
        }

        companion object {
            @JvmStatic
            fun registerIn(activity: Activity) {
                // Each call registers a new instance with this activity only, not with the whole
                // application.
                activity.registerActivityLifecycleCallbacks(ActivityCallbacks())
            }
        }
    }
}
