/*
 * Groups Compose helpers: a shared placeholder object, a Composition factory under a parent
 * context, and adding to per-key GrowableLists in a ParallelArrayMap.
 */
package o

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext

object CompositionHelpers {
    /**
     * Made once, so sharedInstance returns the same object on each call.
     */
    private val instance: Any = Any()

    @JvmStatic
    fun sharedInstance(): Any {
        return instance
    }

    @JvmStatic
    fun newComposition(applier: Applier<*>, parent: CompositionContext): Composition {
        return Composition(applier, parent)
    }

    // Appends value to the list stored under key, creating the list when absent
    @JvmStatic
    fun addValue(map: ParallelArrayMap, key: Any, value: Any?) {
        if (map.indexOf(key) >= 0) {
            val index = map.indexOf(key)
            val obj: Any? = if (index >= 0) map.values[index] else null
            // A stored value of another type makes this cast throw ClassCastException.
            val mutableList = obj as GrowableList<Any?>?
            if (mutableList != null) {
                mutableList.add(value)
                return
            }
        } else {
            val mutableListOf = GrowableList<Any?>()
            mutableListOf.add(value)
            map.put(key, mutableListOf)
        }
    }
}
