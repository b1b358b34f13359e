package common

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the section headers of a [StickyHeadersAdapter]'s list: a row that starts a section gets
 * room above it for its header, and the header of the section at the top stays pinned there until
 * the next one pushes it up. Header views are built once per header id and kept in [cache].
 */
class ListHeaderDecoration(private val adapter: StickyHeadersAdapter<*>) : RecyclerView.ItemDecoration() {

    /** The header views by header id; cleared when the sections change. */
    val cache = HashMap<Long, RecyclerView.ViewHolder>()

    @Suppress("UNCHECKED_CAST")
    private fun headerFor(parent: RecyclerView, position: Int): View? {
        val id = adapter.getHeaderId(position)
        if (id < 0) return null
        val holder = cache.getOrPut(id) {
            val typed = adapter as StickyHeadersAdapter<RecyclerView.ViewHolder>
            val created = typed.onCreateHeaderViewHolder(parent)
            typed.onBindHeaderViewHolder(created, position)
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val params = created.itemView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            created.itemView.measure(
                ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, params.width),
                ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, params.height)
            )
            created.itemView.layout(parent.paddingLeft, 0, parent.paddingLeft + created.itemView.measuredWidth, created.itemView.measuredHeight)
            created
        }
        return holder.itemView
    }

    private fun startsSection(position: Int): Boolean =
        position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !startsSection(position)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.set(0, headerFor(parent, position)?.height ?: 0, 0, 0)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var previousId = Long.MIN_VALUE
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val id = adapter.getHeaderId(position)
            if (id < 0 || id == previousId) continue
            previousId = id
            val header = headerFor(parent, position) ?: continue
            // The first visible section's header is pinned at the top; the next section's row
            // pushes it up.
            var top = if (i == 0) 0 else child.top - header.height
            if (i == 0) {
                for (j in 1 until parent.childCount) {
                    val next = parent.getChildAt(j)
                    val nextPosition = parent.getChildAdapterPosition(next)
                    if (nextPosition != RecyclerView.NO_POSITION && adapter.getHeaderId(nextPosition) != id) {
                        top = minOf(0, next.top - header.height * 2)
                        break
                    }
                }
            }
            canvas.save()
            canvas.translate(parent.paddingLeft.toFloat(), top.toFloat())
            header.draw(canvas)
            canvas.restore()
        }
    }
}
