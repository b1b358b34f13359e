/*
 * Rounded drawable whose outline matches its drawn rounded rectangle and whose gravity placement
 * uses a fixed left-to-right layout direction.
 */
package app;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

class OutlinedRoundedDrawable extends RoundedDrawable {
    protected OutlinedRoundedDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override
    public void getOutline(Outline outline) {
        // Refreshing dstRect first makes the outline follow the current bounds instead of a stale
        // rectangle.
        updateDstRect();
        outline.setRoundRect(this.dstRect, getCornerRadius());
    }

    @Override
    void applyGravity(int gravity, int width, int height, Rect bounds, Rect outRect) {
        // The last argument fixes the layout direction to left-to-right.
        Gravity.apply(gravity, width, height, bounds, outRect, 0);
    }
}
