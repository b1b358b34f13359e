/*
 * Hands out one static Rect, RectF and Paint so drawing code can reuse them instead of allocating
 * new ones.
 */
package app;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

// Shared scratch objects handed out for reuse.
abstract class ScratchGraphics {
    private static final Rect scratchRect = new Rect();
    private static final RectF scratchRectF = new RectF();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; every caller gets this same Paint, so any setting one
     * caller changes stays for the next.
     */
    private static final Paint scratchPaint = new Paint(1);

    static Rect rect() {
        return scratchRect;
    }

    static RectF rectF() {
        return scratchRectF;
    }

    static Paint paint() {
        return scratchPaint;
    }
}
