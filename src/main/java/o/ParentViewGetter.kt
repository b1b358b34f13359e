/*
 * Returns a view's parent if it is a View, otherwise null.
 */
package o

import android.view.View

object ParentViewGetter : (View) -> View? {
    override fun invoke(view: View) = getParentView(view)

    fun getParentView(view: View) = view.parent as? View
}
