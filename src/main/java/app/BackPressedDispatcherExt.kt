/*
 * Builds a back-press callback that forwards each press to the given action, handing it the
 * callback itself, and registers that callback with the dispatcher.
 */
package app

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

public object BackPressedDispatcherExt {
    // The handler is created with the enabled state given by isEnabled
    @JvmStatic
    public fun register(onBackDispatcher: OnBackPressedDispatcher, owner: LifecycleOwner?, isEnabled: Boolean, onBackAction: (OnBackPressedCallback) -> Unit): OnBackPressedCallback =
        object : OnBackPressedCallback(isEnabled) {
            override fun handleOnBackPressed() {
                onBackAction(this)
            }
        }.also { callback ->
            if (owner != null) {
                // With an owner, the dispatcher ties the callback to that lifecycle; without one,
                // it stays registered until removed.
                onBackDispatcher.addCallback(owner, callback)
            } else {
                onBackDispatcher.addCallback(callback)
            }
        }
}
