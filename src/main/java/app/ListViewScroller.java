/*
 * Adapts ListViewAutoScrollHelper to a ListView: only vertical deltas are applied, by scrolling
 * the list, and the vertical check tells the helper whether content remains in the asked
 * direction.
 */
package app;

import android.widget.ListView;

import androidx.core.widget.ListViewAutoScrollHelper;
import androidx.core.widget.ListViewCompat;

public final class ListViewScroller extends ListViewAutoScrollHelper {
    private final ListView listView;

    public ListViewScroller(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override // androidx.core.widget.ListViewAutoScrollHelper
    public final void scrollTargetBy(int deltaX, int i) {
        // deltaX is ignored; i is the vertical pixel amount given to scrollListBy.
        ListViewCompat.scrollListBy(this.listView, i);
    }

    // Positive direction asks whether the list can scroll down, negative whether it can scroll up.
    @Override // androidx.core.widget.ListViewAutoScrollHelper
    public final boolean canTargetScrollVertically(int i) {
        ListView listView = this.listView;
        int count = listView.getCount();
        // An empty list cannot scroll either way, and returning here keeps the child lookups below
        // from running without children.
        if (count == 0) {
            return false;
        }
        int childCount = listView.getChildCount();
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (i > 0) {
            // Down is possible when items lie past the visible ones, e.g. first 10 plus 5 children
            // is below 20 items, or the last child extends past the bottom.
            if (firstVisiblePosition + childCount < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()) {
                return true;
            }
        } else {
            // Zero asks for no movement, so false.
            if (i >= 0) {
                return false;
            }
            // Up is possible when items are hidden above or the first child is cut at the top.
            if (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0) {
                return true;
            }
        }
        return false;
    }
}
