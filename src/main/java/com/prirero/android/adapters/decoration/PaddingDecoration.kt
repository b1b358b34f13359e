package com.prirero.android.adapters.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The gaps of a blocks list: half of [horizontal] on each side of an item and half of [vertical]
 * above and below it, so neighbours sit a full gap apart; the last item also gets [bottomEdge]
 * below it, so the list can scroll clear of the floating button.
 */
class PaddingDecoration(
    private val horizontal: Int,
    private val vertical: Int,
    private val bottomEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2)
        if (position == state.itemCount - 1) {
            outRect.bottom += bottomEdge
        }
    }
}
