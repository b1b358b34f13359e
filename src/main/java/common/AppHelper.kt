/*
 * Process-wide helper that forwards activity lifecycle events, keeps a list of pending callbacks
 * and offers a one-shot wait for a view's height. Its init block runs when the object is first
 * accessed, so lifecycle forwarding starts only from then on. Stop, save-state and destroy events
 * of PrireRoActivity instances go to the host hooks, and destroy also empties pendingList.
 */
package common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentManager
import com.prirero.android.PrireRoActivity
import java.util.LinkedList

object AppHelper {
    @JvmStatic
    val pendingList = LinkedList<PendingCallback>()

    private val app = AppHolder.application()
    @JvmField
    var tag = "CouchTyper"
    /**
     * Read once during initialization; isEnabled returns this cached value, so later changes in
     * DebugMode are not seen.
     */
    private val enabled = DebugMode.isEnabled()

    init {
        // Only PrireRoActivity events are forwarded; every other activity falls through to the
        // empty base methods.
        app.registerActivityLifecycleCallbacks(object : BaseLifecycleCallbacks() {
            override fun onActivityStopped(activity: Activity) {
                if (activity is PrireRoActivity) {
                    onHostActivityStopped()
                }
            }

            // Save-state is treated as a stop too, so the stopped hook can run twice for one
            // activity that saves its state while stopping.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                if (activity is PrireRoActivity) {
                    onHostActivityStopped()
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is PrireRoActivity) {
                    onHostActivityDestroyed()
                    // pendingList is emptied only when a PrireRoActivity is destroyed.
                    pendingList.clear()
                }
            }
        })
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }

    @JvmStatic
    fun packageName(): String {
        return app.packageName
    }

    fun version(): String {
        return "2.28.1+1"
    }

    /**
     * Allows performing an action that needs the height of the view after view creation.
     */
    @JvmStatic
    fun awaitViewHeight(view: View?, task: OnHeightListener) {
        // A null view is only logged, so the task is never called and the caller gets no callback
        // at all.
        if (view == null) {
            Logger.warn(tag, "Unable to perform action after view creation since it's null")
            return
        }

        val ip = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val height = view.height

                // The listener removes itself before calling the task, so it fires only once even
                // if the task causes another draw.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                task.onHeightKnown(height)

                // Returning false cancels the current drawing pass, so the frame in which the
                // height is first read is not drawn.
                return false
            }
        }

        view.viewTreeObserver.addOnPreDrawListener(ip)
    }

    @JvmStatic
    fun onHostActivityStopped() {
    }

    @JvmStatic
    fun onHostActivityDestroyed() {
    }

    @JvmStatic
    fun clearPending(fragmentManager: FragmentManager) {
        // Entries are removed through the iterator, so the list can shrink during the loop; any
        // exception goes to ErrorReporter instead of propagating.
        try {
            val iterator = pendingList.iterator()
            while (iterator.hasNext()) {
                val builder = iterator.next()
                iterator.remove()
            }
        } catch (ex: Exception) {
            ErrorReporter.report(ex)
        }
    }

    interface PendingCallback

    interface OnHeightListener {
        fun onHeightKnown(height: Int)
    }

    /**
     * Gives every lifecycle method an empty body, so subclasses override only the events they
     * need.
     */
    abstract class BaseLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}
