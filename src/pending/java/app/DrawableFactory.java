/*
 * Picks a bitmap drawable implementation by platform level. API 21 and above get
 * Api21BitmapDrawable, and older releases get the nested LegacyDrawable, which computes its bounds
 * through GravityHelper.
 */
package app;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;

public final class DrawableFactory {
    public static BitmapDrawableBase create(Resources resources, Bitmap sliceImage) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new Api21BitmapDrawable(resources, sliceImage);
        }
        return new LegacyDrawable(resources, sliceImage);
    }

    static final class LegacyDrawable extends BitmapDrawableBase {
        LegacyDrawable(Resources resources, Bitmap sliceImage) {
            super(resources, sliceImage);
        }

        @Override
        final void computeBounds(int state, int width, int height, Rect target, Rect actualTarget) {
            // All arguments are passed through unchanged, with 0 added as the last argument.
            GravityHelper.applyGravity(state, width, height, target, actualTarget, 0);
        }
    }
}
