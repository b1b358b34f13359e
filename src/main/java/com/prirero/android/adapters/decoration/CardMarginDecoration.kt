package com.prirero.android.adapters.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter

/**
 * A margin around the blocks shown as cards (the adapter's elevated rows), so a card's edges and
 * shadow stand clear of its neighbours; flat rows and the loading row get none.
 */
class CardMarginDecoration(private val adapter: BlocksListRecyclerAdapter) : RecyclerView.ItemDecoration() {

    private val margin = (CARD_MARGIN_DP * Resources.getSystem().displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) return
        if (adapter.isElevated(position)) {
            outRect.left += margin
            outRect.top += margin
            outRect.right += margin
            outRect.bottom += margin
        }
    }

    companion object {
        private const val CARD_MARGIN_DP = 4f
    }
}
