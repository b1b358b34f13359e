/*
 * Reads and writes start and end margins across API levels. On API 17 and later, each call goes
 * through the nested Api17Impl to the relative-margin methods of MarginLayoutParams. On older
 * releases, start maps to leftMargin and end to rightMargin, so left-to-right layout is assumed.
 */
package o;

import android.os.Build;
import android.view.ViewGroup;

public final class MarginLayoutParamsCompat {
    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Api17Impl.getMarginStart(lp);
        }
        // Below API 17 there is no relative margin, so the left margin stands in for start.
        return lp.leftMargin;
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Api17Impl.getMarginEnd(lp);
        }
        return lp.rightMargin;
    }

    /**
     * The two branches write different fields, but each pairs with the matching branch in
     * getMarginStart, so a value written here reads back the same on the same device.
     */
    public static void setMarginStart(ViewGroup.MarginLayoutParams lp, int marginStart) {
        if (Build.VERSION.SDK_INT >= 17) {
            Api17Impl.setMarginStart(lp, marginStart);
        } else {
            lp.leftMargin = marginStart;
        }
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams lp, int marginEnd) {
        if (Build.VERSION.SDK_INT >= 17) {
            Api17Impl.setMarginEnd(lp, marginEnd);
        } else {
            lp.rightMargin = marginEnd;
        }
    }

    /**
     * Holds the direct calls to API 17 methods, and the public methods above reach them only
     * behind their SDK_INT checks.
     */
    static class Api17Impl {
        static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
            return lp.getMarginStart();
        }

        static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
            return lp.getMarginEnd();
        }

        static void setMarginStart(ViewGroup.MarginLayoutParams lp, int marginStart) {
            lp.setMarginStart(marginStart);
        }

        static void setMarginEnd(ViewGroup.MarginLayoutParams lp, int marginEnd) {
            lp.setMarginEnd(marginEnd);
        }

        static boolean isMarginRelative(ViewGroup.MarginLayoutParams lp) {
            return lp.isMarginRelative();
        }

        static int getLayoutDirectionCompat(ViewGroup.MarginLayoutParams lp) {
            return lp.getLayoutDirection();
        }

        static void setLayoutDirection(ViewGroup.MarginLayoutParams lp, int layoutDirection) {
            lp.setLayoutDirection(layoutDirection);
        }

        static void resolveLayoutDirection(ViewGroup.MarginLayoutParams lp, int layoutDirection) {
            lp.resolveLayoutDirection(layoutDirection);
        }
    }
}
