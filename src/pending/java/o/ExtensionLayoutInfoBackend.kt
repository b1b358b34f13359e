/*
 * Shares one window-layout subscription per Activity among many listeners, turning each
 * WindowLayoutInfo into a LayoutSnapshot and passing it to all of them. The first registerListener
 * for an activity creates its consumer and subscribes it to the component; later calls join that
 * consumer and get its last snapshot at once. Two maps let unregisterListener go from a listener
 * back to its activity's consumer. The outer lock guards the maps, and each consumer's own lock
 * guards its listener set and last value.
 */
package o

import android.app.Activity
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.extensions.layout.WindowLayoutInfo
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import kotlin.concurrent.withLock

class ExtensionLayoutInfoBackend(private val windowLayoutComponent: WindowLayoutComponent) :
    LayoutInfoBackend {

    private val lock = ReentrantLock()
    private val listenersByActivity = mutableMapOf<Activity, ActivityListener>()
    /**
     * unregisterListener gets only the listener, so this map is how it finds the activity.
     */
    private val activityBySend = mutableMapOf<Listener<LayoutSnapshot>, Activity>()

    private class ActivityListener(private val activity: Activity) : Consumer<WindowLayoutInfo> {

        // Null until the first update arrives; after that it is replayed to each listener added
        // later.
        private var lastValue: LayoutSnapshot? = null
        val listenerLock = ReentrantLock()
        val listeners = mutableSetOf<Listener<LayoutSnapshot>>()

        override fun accept(t: WindowLayoutInfo) {
            listenerLock.withLock {
                val newLastValue = LayoutAdapter.translate(activity, t)
                lastValue = newLastValue
                listeners.forEach {
                    it.accept(newLastValue)
                }
            }
        }

        fun addListener(send: Listener<LayoutSnapshot>) {
            listenerLock.withLock {
                // Replay and add share the lock with accept, so an update cannot fall between
                // them.
                lastValue?.let { send.accept(it) }
                listeners.add(send)
            }
        }
    }

    override fun registerListener(
        activity: Activity,
        executor: Executor,
        send: Listener<LayoutSnapshot>
    ) {
        lock.withLock {
            listenersByActivity[activity]?.let { activityListener ->
                activityListener.addListener(send)
                activityBySend[send] = activity
            } ?: run {
                val activityListener = ActivityListener(activity)
                listenersByActivity[activity] = activityListener
                activityBySend[send] = activity
                activityListener.addListener(send)
                // Subscribing after the listener is added means an update reported at once still
                // reaches it.
                windowLayoutComponent.addWindowLayoutInfoListener(activity, activityListener)
            }
        }
    }

    override fun unregisterListener(send: Listener<LayoutSnapshot>) {
        lock.withLock {
            // A listener that was never registered, or is already removed, returns here.
            val activity = activityBySend.remove(send) ?: return
            listenersByActivity[activity]?.let { info ->
                info.listenerLock.withLock {
                    info.listeners.remove(send)
                }
                // When the last listener leaves, the consumer is dropped and unsubscribed from the
                // component.
                if (info.listeners.isEmpty()) {
                    listenersByActivity.remove(activity)
                    windowLayoutComponent.removeWindowLayoutInfoListener(info)
                }
            }
        }
    }
}
