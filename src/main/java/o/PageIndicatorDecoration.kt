/*
 * Draws a row of page dots over a RecyclerView, centred horizontally inside the top padding. There
 * is one dot for the first item and one for each group of up to four later items. Every draw
 * paints all dots gray first. Then, for a linear or grid layout manager whose first visible item
 * has a laid-out view, it paints that item's dot white on top.
 */
package o

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageIndicatorDecoration : RecyclerView.ItemDecoration() {
    private val dotRadius: Float
    private val dotSpacing: Int
    private val fillPaint: Paint
    private val activePaint: Paint
    private val inactiveColor = Color.GRAY
    private val noPosition = RecyclerView.NO_POSITION
    private val strokeWidth: Float

    init {
        // Sizes are 4 dp and 1 dp turned into whole pixels with the system density and truncated,
        // so at density 2.75 the radius and spacing are 11 px.
        dotSpacing = (4 * Resources.getSystem().displayMetrics.density).toInt()
        dotRadius = (4 * Resources.getSystem().displayMetrics.density).toInt()
            .toFloat()
        strokeWidth = (1 * Resources.getSystem().displayMetrics.density).toInt().toFloat()

        this.fillPaint = Paint().also {
            it.strokeCap = Paint.Cap.ROUND
            it.strokeWidth = strokeWidth
            it.style = Paint.Style.FILL
            it.isAntiAlias = true
            it.color = Color.GRAY
        }

        this.activePaint = Paint().also {
            it.strokeCap = Paint.Cap.ROUND
            it.strokeWidth = this.strokeWidth
            it.style = Paint.Style.FILL
            it.isAntiAlias = true
            it.color = Color.WHITE
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val adapter = parent.adapter
        if (adapter == null) {
            return
        }
        val itemCount: Int = adapter.itemCount - 1
        val interval = 4
        // One dot for the first item, then one per started group of four items
        val numPlusExtra = 1.coerceAtMost(itemCount % interval) + itemCount / interval
        // This is the span of numPlusExtra + 1 dots plus the gaps between them, so at radius 8 and
        // spacing 8 three dots take 48 + 16 = 64 px. coerceAtLeast keeps the gap term at zero when
        // the adapter is empty.
        val totalDotsWidth = (numPlusExtra + 1) * 2 * dotRadius + numPlusExtra.coerceAtLeast(0) * dotSpacing
        val startX = (parent.width - totalDotsWidth) / 2
        // The dots are centred vertically in the top padding, so with zero padding they sit on the
        // top edge.
        val centerY: Float = parent.paddingTop.toFloat() / 2
        val offsetX = dotRadius + startX
        for (i in 0..numPlusExtra) {
            canvas.drawCircle(
                offsetX + i * (2 * dotRadius + dotSpacing),
                centerY,
                dotRadius,
                this.fillPaint
            )
        }
        val layoutManager = parent.layoutManager
        val currentPosition: Int = if (layoutManager is GridLayoutManager) {
            layoutManager.findFirstVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            layoutManager.findFirstVisibleItemPosition()
        } else {
            return
        }
        if (currentPosition != this.noPosition) {
            val viewManager = parent.layoutManager
            val view =
                if (viewManager != null) viewManager.findViewByPosition(currentPosition) else null
            if (view == null) {
                return
            }
            // This uses the same grouping as the count: position 0 maps to dot 0, positions 1–4 to
            // dot 1 and 5–8 to dot 2, so position 9 lights dot 3.
            val visibleDotIndex = if (currentPosition == 0) 0 else ((currentPosition - 1) / interval) + 1
            canvas.drawCircle(
                offsetX + visibleDotIndex * (2 * dotRadius + dotSpacing),
                centerY,
                dotRadius,
                activePaint
            )
        }
    }
}
