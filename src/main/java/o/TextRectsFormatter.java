/*
 * Base class that turns its text rectangles into a string through the inherited layout object, and
 * ignores layout-rect callbacks.
 */
package o;

import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public abstract class TextRectsFormatter extends TextRectsBase {
    protected TextRectsFormatter(com.pspdfkit.internal.q1 source, boolean flag) {
        super(source, flag);
    }

    protected TextRectsFormatter(int value) {
        super(value);
    }

    @Override
    public final void onLayoutRects(RectF first, RectF second) {
    }

    public final String format() {
        if (!hasContent()) {
            // Without content, the result is the empty string and the layout is never consulted.
            return "";
        }
        com.pspdfkit.internal.ld layout = this.layout;
        int pageIndex = properties.a(1, Integer.MIN_VALUE).intValue();
        List<RectF> rects = getRects();
        // When the value read for key 1 equals Integer.MIN_VALUE, or there are no rects, layout.a
        // receives an empty list instead of the list built from pageIndex and the rects.
        return layout.a(properties.a(1, Integer.MIN_VALUE).intValue() == Integer.MIN_VALUE || rects.isEmpty() ? Collections.emptyList() : layout.a(pageIndex, rects, false));
    }
}
