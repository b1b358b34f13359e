/*
 * Each item's left and right offsets come from its column, so every column keeps the same width
 * while neighbouring items still sit one full horizontalSpace apart.
 */
package com.prirero.android.adapters.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the items of a grid (or list): [horizontalSpace] between columns and
 * [verticalSpace] between rows; with [includeEdge] the same gaps also run along the outer edges.
 */
class SpacingDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Any layout manager that is not a grid counts as one column, with each position being its
        // own row.
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val spanCount = layoutManager?.spanCount ?: 1
        val lookup = layoutManager?.spanSizeLookup
        val column = lookup?.getSpanIndex(position, spanCount) ?: 0
        val row = lookup?.getSpanGroupIndex(position, spanCount) ?: position

        if (includeEdge) {
            // With spanCount 3 and horizontalSpace 30, columns 0, 1 and 2 get left/right 30/10,
            // 20/20 and 10/30: each column takes 40, and neighbours add up to 30.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount
            outRect.right = (column + 1) * horizontalSpace / spanCount
            // Only the first row gets top space here, because every row's bottom space already
            // separates it from the next.
            if (row == 0) outRect.top = verticalSpace
            outRect.bottom = verticalSpace
        } else {
            // With spanCount 3 and horizontalSpace 30, columns 0, 1 and 2 get left/right 0/20,
            // 10/10 and 20/0: each column takes 20, the outer edges stay flush, and neighbours add
            // up to 30.
            outRect.left = column * horizontalSpace / spanCount
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
            if (row > 0) outRect.top = verticalSpace
        }
    }
}
