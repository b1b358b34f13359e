package o

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R

/**
 * Set the [LifecycleOwner] responsible for the given [View]'s Lifecycle.
 *
 * @param viewTreeLifecycleOwner The LifecycleOwner of the view tree.
 */
object ViewTreeLifecycleOwner {

    @JvmStatic
    operator fun set(view: View, viewTreeLifecycleOwner: LifecycleOwner?) {
        // Passing null stores null under the same key, clearing any owner set earlier.
        view.setTag(R.id.view_tree_lifecycle_owner, viewTreeLifecycleOwner)
    }
}
