/*
 * Writes a ViewModelStoreOwner into a view's tag under the same key ViewStoreOwnerGetter reads, so
 * that lookup finds it; passing null clears the tag.
 */
package o

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.R

object ViewStoreOwners {
    /**
     * Stores [viewStoreOwner] as a tag on [view].
     */
    @JvmStatic
    public fun setViewStoreOwner(view: View, viewStoreOwner: ViewModelStoreOwner?) {
        view.setTag(
            R.id.view_tree_view_model_store_owner,
            viewStoreOwner
        )
    }
}
