package o

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner as BackDispatcherOwner
import androidx.activity.R

/**
 * Functions that look up values in the View hierarchy from a View
 */
public class ViewLookups {
    /**
     * Returns the parent of [view] if it is a View, or `null` otherwise.
     */
    public object ParentView : (View) -> View? {
        override fun invoke(view: View): View? {
            val parent = view.parent
            // The parent can be a ViewParent that is not a View, and this returns null for that.
            return parent as? View
        }
    }

    /**
     * Returns the [BackDispatcherOwner] set as a tag on [view], or `null`
     * if there is none.
     */
    public object OnBackPressedDispatcherOwnerLookup : (View) -> BackDispatcherOwner? {
        override fun invoke(view: View): BackDispatcherOwner? {
            val tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
            // A tag of any other type is treated the same as no tag.
            return tag as? BackDispatcherOwner
        }
    }
}
