/*
 * Scrolls a ListView by a pixel distance and tells whether it can scroll further. From API 19 it
 * calls the platform ListView methods, and on older versions it works this out from the visible
 * children.
 */
package internal;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ListViewScrollUtils {

    /**
     * Scrolls a {@link ListView} using a given y distance.
     */
    public static void scrollListByOffset(final ListView listView, final int y) {
        if (Build.VERSION.SDK_INT >= 19) {
            ListViewImpl.scrollListByImpl(listView, y);
        } else {
            final int firstVisiblePosition = listView.getFirstVisiblePosition();
            // An empty or not yet laid-out list has no first position or child, so it is left
            // unscrolled.
            if (firstVisiblePosition == AdapterView.INVALID_POSITION) {
                return;
            }

            final View firstVisiblePositionView = listView.getChildAt(0);
            if (firstVisiblePositionView == null) {
                return;
            }

            // Shifting the first child's top by -y scrolls the content by y; e.g. top 0 and y 30
            // re-anchors the item at -30.
            final int top = firstVisiblePositionView.getTop() - y;
            listView.setSelectionFromTop(firstVisiblePosition, top);
        }
    }

    /**
     * Returns whether a {@link ListView} can be scrolled.
     */
    public static boolean canScrollList(final ListView list, final int direction) {
        if (Build.VERSION.SDK_INT >= 19) {
            return ListViewImpl.canScrollListImpl(list, direction);
        } else {
            final int childCount = list.getChildCount();
            if (childCount == 0) {
                return false;
            }

            final int firstPosition = list.getFirstVisiblePosition();
            if (direction > 0) {
                // check if the last child is fully visible
                final int lastBottom = list.getChildAt(childCount - 1).getBottom();
                // E.g. first position 10 with 5 children gives end 15, so a count of 20 can still
                // scroll down.
                final int end = firstPosition + childCount;
                return end < list.getCount()
                        || lastBottom > list.getHeight() - list.getListPaddingBottom();
            } else {
                // check if the first child is fully visible
                final int firstTop = list.getChildAt(0).getTop();
                // Items above the first shown one, or a first child clipped above the top padding,
                // leave room to scroll up.
                return firstPosition > 0
                        || firstTop < list.getListPaddingTop();
            }
        }
    }

    /**
     * Holds the API 19 calls so they are only reached behind the version checks.
     */
    static class ListViewImpl {
        static void scrollListByImpl(final ListView listView, final int y) {
            listView.scrollListBy(y);
        }

        static boolean canScrollListImpl(final ListView list, final int direction) {
            return list.canScrollList(direction);
        }
    }
}
