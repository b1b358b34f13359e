/*
 * Turns each value set here into a one-shot event. setValue raises one pending flag shared by all
 * observers, and each observer is wrapped so it fires only if it is the one to clear that flag.
 */
package o

import androidx.lifecycle.LifecycleOwner as LifecycleHost
import androidx.lifecycle.MutableLiveData as BaseLiveData
import androidx.lifecycle.Observer as ValueObserver
import common.Logger
import java.util.concurrent.atomic.AtomicBoolean

class EventLiveData<T> : BaseLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleHost, observer: ValueObserver<in T>) {
        if (hasActiveObservers()) {
            Logger.warn("Multiple observers registered but only one will be notified of changes.")
        }

        // Each value set is delivered to the observer at most once
        super.observe(owner, ValueObserver<T> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(t: T) {
        // Raised before super.setValue so the wrappers that call dispatches find it already set.
        pending.set(true)
        super.setValue(t)
    }
}
