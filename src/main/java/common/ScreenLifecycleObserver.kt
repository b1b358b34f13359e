/*
 * Reacts to a screen owner's lifecycle. On stop, the screen is marked not visible. On destroy, its
 * blur and focus listeners are dropped before release, and other events are ignored.
 */
package common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ScreenLifecycleObserver(private val screen: ScreenState) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> screen.visibility.setVisible(false)
            Lifecycle.Event.ON_DESTROY -> screen.apply {
                onScreenBlur = null
                focusListener = null
                release()
            }
            else -> Unit
        }
    }
}
