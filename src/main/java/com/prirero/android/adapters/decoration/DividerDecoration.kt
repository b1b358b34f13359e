package com.prirero.android.adapters.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.BlocksListNavDoc

/**
 * The nav doc's divider line under each flat (not card) block of a blocks list, except the last
 * one and the loading row: the line's height is kept free below the block and drawn in the
 * divider's color (light grey when the doc gives none or an unreadable one).
 */
class DividerDecoration(
    private val adapter: BlocksListRecyclerAdapter,
    divider: BlocksListNavDoc.ListDivider
) : RecyclerView.ItemDecoration() {

    private val height = Math.max(1, (divider.height * Resources.getSystem().displayMetrics.density).toInt())
    private val paint = Paint().apply {
        color = ThemeHelper.getInstance().parseColor(divider.color, Color.LTGRAY)
        style = Paint.Style.FILL
    }

    private fun hasDivider(position: Int): Boolean =
        position != RecyclerView.NO_POSITION && position < adapter.itemCount - 1 &&
            adapter.getItemViewType(position) != BlocksListRecyclerAdapter.LOADING_VIEW_ID &&
            !adapter.isElevated(position)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent.getChildAdapterPosition(view))) {
            outRect.bottom += height
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent.getChildAdapterPosition(child))) continue
            val top = child.bottom + child.translationY
            canvas.drawRect(child.left + child.translationX, top,
                child.right + child.translationX, top + height, paint)
        }
    }
}
