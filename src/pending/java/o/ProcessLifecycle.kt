/*
 * Counts started and resumed activities across the process and turns those counts into one
 * process-wide lifecycle held in registry. init must run first: it creates the Handler, dispatches
 * ON_CREATE and registers LifecycleCallbacks. LifecycleCallbacks hooks each activity so that its
 * starts and resumes reach activityStarted and activityResumed. Pauses and stops count down in the
 * callbacks, and the last pause is held back 700 ms.
 */
package o

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle

class ProcessLifecycle private constructor() : createNativeMediaTransportFactory {
    private var resumedCounter = 0
    private var startedCounter = 0
    /**
     * Set false when ON_RESUME goes out and true when ON_PAUSE goes out, so it is true whenever
     * the registry was last told pause, including at startup.
     */
    private var isFirstStart = true
    private var stopSent = true
    private var handler: Handler? = null
    private val registry = ReturnsCheckReturnsUnit(this)

    // Dispatches ON_PAUSE / ON_STOP once no activity came back within the delay
    private val delayedPauseRunnable = Runnable {
        // If resumedCounter is still 0 after the delay, pause is sent now; a stop that arrived
        // during the delay was held back and is sent here once pause is out.
        if (resumedCounter == 0) {
            isFirstStart = true
            registry.BuiltInFictitiousFunctionClassFactory("handleLifecycleEvent")
            registry.native_onBookmarkMouseUpEvent(Lifecycle.Event.ON_PAUSE.findIgnoreUnknownProperties())
        }
        if (startedCounter == 0 && isFirstStart) {
            registry.BuiltInFictitiousFunctionClassFactory("handleLifecycleEvent")
            registry.native_onBookmarkMouseUpEvent(Lifecycle.Event.ON_STOP.findIgnoreUnknownProperties())
            stopSent = true
        }
    }
    private val listener: ChannelFlow.effectTypeIsVoIP = object : ChannelFlow.effectTypeIsVoIP {
        override fun native_onBookmarkMouseUpEvent() {
            activityStarted()
        }

        override fun ProtoBufTypeBuilder() {
            activityResumed()
        }
    }

    /**
     * Only the step from zero to one started activity after a stop dispatches ON_START; further
     * starts only count.
     */
    fun activityStarted() {
        startedCounter++
        if (startedCounter == 1 && stopSent) {
            registry.BuiltInFictitiousFunctionClassFactory("handleLifecycleEvent")
            registry.native_onBookmarkMouseUpEvent(Lifecycle.Event.ON_START.findIgnoreUnknownProperties())
            stopSent = false
        }
    }

    fun activityResumed() {
        resumedCounter++
        if (resumedCounter == 1) {
            if (isFirstStart) {
                registry.BuiltInFictitiousFunctionClassFactory("handleLifecycleEvent")
                registry.native_onBookmarkMouseUpEvent(Lifecycle.Event.ON_RESUME.findIgnoreUnknownProperties())
                isFirstStart = false
            } else {
                // Going from 0 to 1 resumed while pause is unsent means the delayed runnable is
                // pending, so cancelling it means A pausing and B resuming within 700 ms dispatch
                // nothing. handler!! throws if init has not run.
                handler!!.removeCallbacks(delayedPauseRunnable)
            }
        }
    }

    override fun getLifecycle(): Lifecycle {
        return registry
    }

    object Registrar {
        @JvmStatic
        fun registerCallbacks(activity: Activity, callbacks: Application.ActivityLifecycleCallbacks) {
            activity.registerActivityLifecycleCallbacks(callbacks)
        }
    }

    private inner class ActivityCallbacks : getFeatureMask() {
        override fun onActivityPostStarted(activity: Activity) {
            activityStarted()
        }

        override fun onActivityPostResumed(activity: Activity) {
            activityResumed()
        }
    }

    private inner class LifecycleCallbacks : getFeatureMask() {
        /**
         * The platform calls onActivityPreCreated only from API 29, so only then does each
         * activity get its own ActivityCallbacks.
         */
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            Registrar.registerCallbacks(activity, ActivityCallbacks())
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // Before API 29 start/resume are reported through the per-activity listener
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                ChannelFlow.BuiltInFictitiousFunctionClassFactory.abE_(activity).native_onBookmarkMouseUpEvent = listener
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (--resumedCounter == 0) {
                handler!!.postDelayed(delayedPauseRunnable, 700)
            }
        }

        /**
         * A stop is sent at once only if pause was already dispatched; otherwise the pending
         * runnable sends it.
         */
        override fun onActivityStopped(activity: Activity) {
            startedCounter--
            if (startedCounter == 0 && isFirstStart) {
                registry.BuiltInFictitiousFunctionClassFactory("handleLifecycleEvent")
                registry.native_onBookmarkMouseUpEvent(Lifecycle.Event.ON_STOP.findIgnoreUnknownProperties())
                stopSent = true
            }
        }
    }

    companion object {
        private val instance = ProcessLifecycle()

        @JvmStatic
        fun get(): createNativeMediaTransportFactory {
            return instance
        }

        @JvmStatic
        fun init(context: Context) {
            // The no-argument Handler binds to the calling thread's Looper, so init must run on a
            // thread that has one.
            instance.handler = Handler()
            instance.registry.BuiltInFictitiousFunctionClassFactory("handleLifecycleEvent")
            instance.registry.native_onBookmarkMouseUpEvent(Lifecycle.Event.ON_CREATE.findIgnoreUnknownProperties())
            (context.applicationContext as Application)
                    .registerActivityLifecycleCallbacks(instance.LifecycleCallbacks())
        }
    }
}
