/*
 * Reserves room above the first item of each header group and draws one header per visible group
 * over the list, keeping the topmost header pinned at the top. Both getItemOffsets and onDrawOver
 * get header views through getHeaderViewHolder, which builds, binds, measures and lays out a
 * header once per id and caches it in headerViewHolders. Later calls reuse that cached view and
 * its height. Items whose header id is -1 get no header.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Item decoration that reserves space above the first item of each header group and draws sticky headers.
 */
public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Keyed by header id; this class never removes or rebinds an entry, so a header's bound
     * content and measured size stay as first built.
     */
    public Map<Long, RecyclerView.ViewHolder> headerViewHolders;
    private boolean initialized;
    private StickyHeaderAdapter adapter;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
        this.headerViewHolders = new HashMap<>();
        this.initialized = false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        int headerHeight = 0;
        // Only the first item of a group gets space: position 0, or an item whose previous item
        // has a different id; e.g. ids 5, 5, 7 give offsets to positions 0 and 2.
        if (position != RecyclerView.NO_POSITION && adapter.getHeaderId(position) != -1L &&
                (position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position))) {
            View header = getHeaderViewHolder(parent, position).itemView;
            headerHeight = header.getHeight();
        }

        outRect.set(0, headerHeight, 0, 0);
    }

    private RecyclerView.ViewHolder getHeaderViewHolder(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        if (headerViewHolders.containsKey(key)) {
            return headerViewHolders.get(key);
        } else {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            View header = holder.itemView;

            adapter.onBindHeaderViewHolder(holder, position);

            // The header gets the parent's width minus horizontal padding, e.g. 1080 wide with 16
            // px each side and MATCH_PARENT yields exactly 1048; height is unconstrained so the
            // header can wrap its content.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    header.getLayoutParams().height);

            header.measure(childWidth, childHeight);
            // Laying out here gives the header a real height, which the offset and drawing code
            // read through getHeight.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            headerViewHolders.put(key, holder);
            return holder;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();

        long previousHeaderId = -1;
        for (int i = 0; i < count; ++i) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) == -1L) {
                continue;
            }

            long headerId = adapter.getHeaderId(position);
            // Consecutive children of the same group share a header, so only the first visible
            // child of each group draws it.
            if (headerId == previousHeaderId) {
                continue;
            }
            previousHeaderId = headerId;

            View header = getHeaderViewHolder(parent, position).itemView;

            // Save and restore keep this translation from shifting the headers drawn after it.
            canvas.save();

            int left = view.getLeft();
            // Places the header in the gap that getItemOffsets left above the item.
            int top = (int) view.getY() - header.getHeight();

            if (i == 0) {
                // keep the first header at the top of the list
                top = Math.max(0, top);

                // find the next item view with the different header id and push the header up if they overlap
                int countNext = parent.getChildCount();
                long nextHeaderId = adapter.getHeaderId(position);
                for (int j = 1; j < countNext; ++j) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition == RecyclerView.NO_POSITION) {
                        continue;
                    }

                    long headerIdNext = adapter.getHeaderId(nextPosition);
                    if (headerIdNext != nextHeaderId) {
                        // Top of the next group's header, less this header's height; e.g. next
                        // item at y 50 with both headers 40 tall gives -30, pushing this header up
                        // 30 px.
                        int offset = (int) next.getY() -
                                (header.getHeight() + getHeaderViewHolder(parent, nextPosition).itemView.getHeight());
                        if (offset < 0) {
                            top = offset;
                        }
                        break;
                    }
                }
            }

            canvas.translate(left, top);

            header.setTranslationX(left);
            header.setTranslationY(top);
            header.draw(canvas);

            canvas.restore();
        }
    }
}
