/*
 * Places a w-by-h rectangle inside a container rectangle according to an Android gravity value. It
 * also turns relative gravity into absolute gravity. On API 17 and later it uses the
 * layout-direction-aware platform calls, and on older releases it falls back to calls that take no
 * direction.
 */
package o;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityHelper {

    public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect, int direction) {
        if (Build.VERSION.SDK_INT >= 17) {
            Api17Gravity.apply(gravity, w, h, container, outRect, direction);
        } else {
            // On older releases the direction argument is not passed to the platform.
            Gravity.apply(gravity, w, h, container, outRect);
        }
    }

    /**
     * On API 17 and later the platform resolves start and end bits against layoutDir; below that,
     * layoutDir is not used.
     */
    public static int absoluteGravity(int gravity, int layoutDir) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Gravity.getAbsoluteGravity(gravity, layoutDir);
        }
        // Older platforms: drop the relative layout direction flag
        return gravity & ~8388608;
    }

    static class Api17Gravity {
        static void apply(int gravity, int w, int h, Rect container, Rect outRect, int direction) {
            Gravity.apply(gravity, w, h, container, outRect, direction);
        }

        static void applyWithBounds(int gravity, int w, int h, Rect container, int boundsLeft, int boundsTop, Rect outRect, int direction) {
            Gravity.apply(gravity, w, h, container, boundsLeft, boundsTop, outRect, direction);
        }

        static void applyDisplay(int gravity, Rect display, Rect inoutObj, int direction) {
            Gravity.applyDisplay(gravity, display, inoutObj, direction);
        }
    }
}
