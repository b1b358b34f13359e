/*
 * Returns the lifecycle's single cached coroutine scope, creating and registering one on first
 * use.
 */
package common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun Lifecycle.coroutineScopeOf(): LifecycleScope {
    while (true) {
        val existing = internalScopeRef.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) {
            return existing
        }
        val newScope = LifecycleCoroutineScopeImpl(
            this,
            SupervisorJob() + Dispatchers.Main.immediate,
        )
        // If another thread stored a scope first, the set fails, this new scope is dropped without
        // being registered, and the loop returns the stored one.
        if (internalScopeRef.compareAndSet(null, newScope)) {
            newScope.register()
            return newScope
        }
    }
}
