package o

import android.view.View

/**
 * Returns the parent of a view only when that parent is itself a [View].
 */
object ParentViewFinder : (View) -> View? {
    override fun invoke(view: View): View? = getParentView(view)

    /**
     * Null when the view has no parent or its parent is not a View.
     */
    fun getParentView(view: View): View? = view.parent as? View
}
