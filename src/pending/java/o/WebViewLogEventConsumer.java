/*
 * Abstract base for objects that draw on a Canvas from a DrawingSpec held as state. Subclasses
 * report a count and a size and draw the background, overlay and labels. An optional preparer can
 * be attached after construction through setPreparer.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;

abstract class WebViewLogEventConsumer<S extends DrawingSpec> {
    protected AccessibilityRequestPreparer preparer;
    /**
     * Package-private, so subclasses in this package read the spec directly. It is set once, by
     * the constructor.
     */
    S state;

    protected final void setPreparer(AccessibilityRequestPreparer accessibilityRequestPreparer) {
        this.preparer = accessibilityRequestPreparer;
    }

    public WebViewLogEventConsumer(S s) {
        this.state = s;
    }

    abstract int getCount();

    abstract void drawBackground(Canvas canvas, float value);

    abstract void drawOverlay(Canvas canvas, Paint paint);

    abstract int getSize();

    abstract void drawLabel(Canvas canvas, Paint paint, float x, float y, int value);
}
