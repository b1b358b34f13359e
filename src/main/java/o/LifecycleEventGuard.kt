/*
 * A lifecycle observer that throws NullPointerException from onStateChanged when the configured
 * event arrives and does nothing for any other event.
 */
package o

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleEventGuard(private val targetEvent: Lifecycle.Event,private val holders: List<ActivityStateHolder>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == targetEvent) {
            throw NullPointerException()
        }
    }
}
