package app;

import android.graphics.Canvas;

public final class TextMeasurer {
    private TextMeasurer() {
    }

    /** The width the text is drawn in: the canvas's. */
    public static int measureWidth(Canvas canvas, CharSequence text) {
        return canvas.getWidth();
    }
}
