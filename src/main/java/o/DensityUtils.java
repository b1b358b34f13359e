/*
 * Converts dp to pixels using the system display density, truncating toward zero.
 */
package o;

import android.content.res.Resources;

public final class DensityUtils {
    public static final int dpToPx(int i) {
        return (int) (i * Resources.getSystem().getDisplayMetrics().density);
    }
}
