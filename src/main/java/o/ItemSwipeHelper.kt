package o

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * An [ItemTouchHelper] that can also put a swiped row back: [clearView] hands the row to its
 * callback's clearView on the list it is attached to.
 */
class ItemSwipeHelper(private val callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback) {
    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun clearView(viewHolder: RecyclerView.ViewHolder) {
        recyclerView?.let { callback.clearView(it, viewHolder) }
    }
}
