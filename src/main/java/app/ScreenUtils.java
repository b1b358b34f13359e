package app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;

/** Screen sizes of the configurations: their points are density-independent (as iOS points). */
final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Points to pixels: 120 points at density 2.0 give 240 px. */
    static float ptToPx(float points) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, points, Resources.getSystem().getDisplayMetrics());
    }

    /** A screen smaller than the large size class is a phone's. */
    static boolean isPhone(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size < Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
