/*
 * Base callback holding a mutable enabled flag, an optional lambda and registered listeners.
 */
package app

import java.util.concurrent.CopyOnWriteArrayList

abstract class ToggleableCallback constructor(@JvmField var enabled: Boolean) {

    @JvmField
    val listeners = CopyOnWriteArrayList<CallbackListener>()

    /**
     * Iterates a snapshot of the list, so listeners may be added or removed mid-notify without
     * errors.
     */
    fun notifyListeners() = listeners.forEach { it.onCallback() }

    @JvmField
    var callback: (() -> Unit)? = null

    abstract fun onUpdate()
}
