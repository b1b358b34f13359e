/*
 * Detaches a view from its lifecycle: unbind clears the view's controller and listener, then
 * removes the observer from the lifecycle.
 */
package common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class DraweeLifecycleBinding(
    private val view: ControllerHostView,
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : LifecycleBinding {

    override fun unbind() {
        view.controller = null
        view.listener = null
        lifecycle.removeObserver(observer)
    }
}
