/*
 * Acts as a StateRegistry save-state provider: saveState copies any restored bundle, adds each
 * registry entry's non-empty saved state under its key, then clears needsSave.
 */
package o

import android.os.Bundle

internal class StateHolder(
    val registry: StateRegistry,
    type: ProviderSource
) : StateRegistry.SaveStateProvider {

    val lazyRegistry = lazy { RegistryFactory.create(type) }

    var restoredState: Bundle? = null
    var needsSave: Boolean = false

    override fun saveState(): Bundle {
        return Bundle().also { bundle ->
            restoredState?.let { bundle.putAll(it) }
            lazyRegistry.value.entries.forEach { (key, value) ->
                // skip entries whose saved state is empty
                val state = value.provider.saveState()
                // Bundle does not override equals, so this skips only the shared Bundle.EMPTY
                // instance.
                if (state != Bundle.EMPTY) {
                    bundle.putBundle(key, state)
                }
            }
            needsSave = false
        }
    }
}
