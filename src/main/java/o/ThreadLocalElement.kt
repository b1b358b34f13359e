/*
 * Compose lifecycle helpers. LifecycleEventEffect remembers one observer per holder and registers
 * it in a DisposableEffect, which removes it on dispose or when the lifecycle changes;
 * findActivity unwraps a Context until it reaches its Activity.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import core.ActivityDestroyState
import core.ActivityStateHolder

/**
 * Alive maps to false; Destroyed reports its own flag.
 */
internal fun ActivityDestroyState.destroyedFlag(): Boolean = when (this) {
    ActivityDestroyState.Alive -> false
    is ActivityDestroyState.Destroyed -> flag
}

// Refreshes the holder's state each time the lifecycle reaches the given event, unless it is Alive.
@Composable
fun LifecycleEventEffect(
    holder: ActivityStateHolder,
    event: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
    ) {
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle

    // The remember key is holder only, so if the event argument changes, the observer built with
    // the earlier event is kept.
    val currentEvent = remember(holder) {
        object :  LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner,lifecycleEvent:Lifecycle.Event,) {
                if (lifecycleEvent == event) {
                    if (holder.state.value != ActivityDestroyState.Alive)
                        holder.state.value = holder.currentState()
                }
            }
        }
    }
    DisposableEffect(lifecycleOwner, currentEvent) {
        val observer = currentEvent

        lifecycleOwner.addObserver(observer)
        onDispose {
            lifecycleOwner.removeObserver(observer)
        }
    }
}


internal fun Context.findActivity(): Activity {
    var currentContext = this
    // Example: an Activity inside two ContextWrappers is reached after two baseContext steps,
    // while a chain that ends in a non-wrapper context falls through to the throw.
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}
