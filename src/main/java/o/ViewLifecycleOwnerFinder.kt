package o

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R

/**
 * Reads the [LifecycleOwner] stored with [View.setTag] on a view.
 */
object ViewLifecycleOwnerFinder : (View) -> LifecycleOwner? {
    override fun invoke(view: View): LifecycleOwner? = getLifecycleOwner(view)

    /**
     * Retrieves the LifecycleOwner for the given [view].
     *
     * @return The [LifecycleOwner] for the given [view], or null if not found
     */
    fun getLifecycleOwner(view: View): LifecycleOwner? {
        // The as? cast gives null both when no tag is set and when the tag holds another type.
        return view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
    }
}
