/*
 * Reads the ViewModelStoreOwner kept in a view's view-tree owner tag, or null if it is missing or
 * of another type.
 */
package o

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.R

object ViewStoreOwnerGetter : (View) -> ViewModelStoreOwner? {
    override fun invoke(view: View) = getViewStoreOwner(view)

    fun getViewStoreOwner(view: View)
        = view.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
}
