/*
 * Installs a lifecycle listener on the application once per process; the listener injects
 * LifecycleReportFragment into each activity when it is created.
 */
package core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

object ActivityCallbacksRegistrar {
    private val initialized = AtomicBoolean(false)

    // Registers the lifecycle callbacks only on the first call.
    @JvmStatic
    fun register(context: Context) {
        // getAndSet flips the flag atomically, so concurrent callers register exactly one
        // listener.
        if (initialized.getAndSet(true)) {
            return
        }
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(ActivityCallbacks())
    }

    class ActivityCallbacks : ActivityLifecycleAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            LifecycleReportFragment.injectFragment(activity)
        }
    }
}
