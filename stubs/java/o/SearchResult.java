// Stand-in for the PDF SDK, which no registry serves; one hit of a text search: its page and the
// rectangles of its text.
package o;

import android.graphics.RectF;

import java.util.List;

public final class SearchResult {
    public final int pageIndex;
    public final TextBlock textBlock;

    public SearchResult(int pageIndex, List<RectF> rects) {
        this.pageIndex = pageIndex;
        this.textBlock = new TextBlock(rects);
    }

    public static final class TextBlock {
        public final List<RectF> rects;

        TextBlock(List<RectF> rects) {
            this.rects = rects;
        }
    }
}
