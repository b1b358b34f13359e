package o

import android.view.View
import android.view.ViewGroup

/**
 * Disables clipping on the view's parent.
 */
object ParentClipDisabler : (View) -> Unit {
    override operator fun invoke(view: View) {
        // Does nothing when the view is detached or its parent isn't a ViewGroup.
        view.parent?.let { (it as? ViewGroup)?.clipChildren = false }
    }
}
