package o

import android.view.View
import androidx.lifecycle.runtime.R

/**
 * Reads the [TreeLifecycleOwner] stored with [View.setTag] on a view.
 */
object ViewLifecycleOwnerFinder : (View) -> TreeLifecycleOwner? {
    override fun invoke(view: View): TreeLifecycleOwner? = getLifecycleOwner(view)

    /**
     * Retrieves the TreeLifecycleOwner for the given [view].
     *
     * @return The [TreeLifecycleOwner] for the given [view], or null if not found
     */
    fun getLifecycleOwner(view: View): TreeLifecycleOwner? {
        // The as? cast gives null both when no tag is set and when the tag holds another type.
        return view.getTag(R.id.view_tree_lifecycle_owner) as? TreeLifecycleOwner
    }
}
