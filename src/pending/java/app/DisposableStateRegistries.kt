/*
 * Decides which values may be saved and links a value registry to a saved-state registry.
 * createSaveableState derives an id from the view's parent and passes it to saveWithKey.
 * saveWithKey rebuilds earlier values from a restored bundle, builds a registry filtered by
 * isSaveableValue, and registers a provider that turns saved values into a Bundle via toBundle.
 * The returned disposable unregisters that provider.
 */
package app

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.View
import java.io.Serializable

private val supportedTypes = arrayOf(

    Serializable::class.java,
    Parcelable::class.java,
    String::class.java,
    SparseArray::class.java,
    Binder::class.java,
    Size::class.java,
    SizeF::class.java
)

public fun isSaveableValue(value: Any?): Boolean =
    isSupportedValue(value)

public fun createSaveableState(
    view: View,
    owner: StateRegistryOwner
): DisposableStateRegistry {
    // The view must have a View parent, or this cast throws.
    val parent = view.parent as View
    // The parent's tag wins; otherwise its numeric id is used, so id 42 gives "42".
    val idFromParent = parent.getTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag) as? String
        ?: parent.id.toString()
    return saveWithKey(idFromParent, owner)
}

private fun saveWithKey(id: String, registryOwner: StateRegistryOwner): DisposableStateRegistry {
    // Id "42" gives the key "ValueRegistry:42".
    val key = "${ValueRegistry::class.java.simpleName}:$id"
    val registry = registryOwner.savedStateRegistry
    val restored = registry.consumeRestoredState(key)
    // With no restored bundle this is null, and the registry starts empty.
    val restoredValues = restored?.let { bundle ->
        val map = mutableMapOf<String, List<Any?>>()
        bundle.keySet().forEach { key ->
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            map[key] = bundle.getParcelableArrayList<Parcelable>(key) as List<Any?>
        }
        map
    }
    val canBeSaved = ValueRegistryFactory.create(restoredValues) { isSaveableValue(it) }
    // Stays false if registration throws, so dispose never removes a provider this call did not
    // add.
    var registered = false
    try {
        registry.registerProvider(key, object : StateRegistry.StateProvider {
            override fun saveState(): Bundle {
                val map = canBeSaved.saveValues()
                return toBundle(map)
            }
        })
        registered = true
    } catch (e: IllegalArgumentException) {
        // registration failed; nothing to remove on dispose
    }
    return DisposableStateRegistry(canBeSaved) {
        if (registered) {
            registry.providers.remove(key)
        }
    }
}

/**
 * A bare null fails the final isInstance check and so is not saveable.
 */
private fun isSupportedValue(value: Any?): Boolean {
    if (value is PolicyMutableState) {
        // a state is saveable only with one of these policies and a saveable content
        return if (value.type === NeverEqualMutationPolicy ||
            value.type === StructuralMutationPolicy ||
            value.type === ReferentialMutationPolicy
        ) {

            val state = value.state
            // Empty content is allowed; otherwise the wrapped value must pass the same check.
            if (state != null) isSupportedValue(state) else true
        } else {
            false
        }
    }

    // Serializable lambdas are rejected even though Serializable is listed.
    if (value is Function<*> && value is Serializable) return false
    return supportedTypes.any { it.isInstance(value) }
}

public fun toBundle(map: Map<String, List<Any?>>): Bundle {
    val bundle = Bundle()
    map.forEach { (key, list) ->
        @Suppress("UNCHECKED_CAST")
        bundle.putParcelableArrayList(
            key, if (list is java.util.ArrayList<*>) list as java.util.ArrayList<Parcelable>
            else java.util.ArrayList<Parcelable>(list as List<Parcelable>)
        )
    }
    return bundle
}
