/*
 * Supplies a Lifecycle that stays RESUMED and never emits later events. Adding an observer runs
 * its create, start and resume callbacks at once and in that order. Each callback receives a
 * private owner that points back to this object. Nothing is stored, so removal has no effect.
 */
package o

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

// A lifecycle that is always resumed; observers are moved straight to the resumed state.
public object GlobalLifecycle : Lifecycle() {

    private val lifecycleOwner = object : LifecycleOwner {
        override val lifecycle get() = this@GlobalLifecycle
    }

    public override val currentState: State get() = State.RESUMED

    public override fun addObserver(observer: LifecycleObserver) {
        // Observers of any other type get an IllegalArgumentException instead of callbacks.
        val defaultLifecycleObserver = observer as? DefaultLifecycleObserver
        if (defaultLifecycleObserver != null) {
            defaultLifecycleObserver.onCreate(lifecycleOwner)
            defaultLifecycleObserver.onStart(lifecycleOwner)
            defaultLifecycleObserver.onResume(lifecycleOwner)
        } else {
            throw IllegalArgumentException("$observer must implement androidx.lifecycle.DefaultLifecycleObserver.")
        }
    }

    /**
     * Nothing was registered, so there is nothing to remove.
     */
    public override fun removeObserver(observer: LifecycleObserver) {}

    public override fun toString(): String = "coil.request.GlobalLifecycle"
}
