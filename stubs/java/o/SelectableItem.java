// Stand-in for the PDF SDK, which no registry serves; an item that can be selected on a page: its page
// and its bounds there.
package o;

import android.graphics.RectF;

public class SelectableItem {
    public final int pageIndex;
    public final RectF bounds;

    public SelectableItem(int pageIndex, RectF bounds) {
        this.pageIndex = pageIndex;
        this.bounds = new RectF(bounds);
    }
}
