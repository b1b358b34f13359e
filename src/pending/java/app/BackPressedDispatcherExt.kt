package app

import androidx.activity.OnBackPressedDispatcher

public object BackPressedDispatcherExt {
    // The handler is always created enabled; isEnabled is not read
    @JvmStatic
    public fun register(onBackDispatcher: OnBackPressedDispatcher, owner: LifecycleHost?, isEnabled: Boolean, onBackAction: (BackPressedHandler) -> Unit): BackPressedHandler =
        object : BackPressedHandler(true) {
            override fun handleBack() {
                // Passes the handler itself, so the action can disable or remove it.
                onBackAction(this)
            }
        }.also { callback ->
            if (owner != null) {
                // With an owner, the dispatcher ties the callback to its lifecycle.
                onBackDispatcher.addCallback(owner, callback)
            } else {
                onBackDispatcher.addCallback(callback)
            }
        }
}
