/*
 * Suppresses or resumes layout of a ViewGroup by API level: the public suppressLayout on 29 and
 * above, the same call tried on 18 through 28 until it fails once, and LegacyLayoutSuppressor
 * below 18.
 */
package app;

import android.os.Build;
import android.view.ViewGroup;

final class LayoutSuppressor {
    // Cleared once the hidden suppressLayout method turns out to be missing.
    private static boolean tryHiddenSuppressLayout = true;

    static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
        } else if (Build.VERSION.SDK_INT >= 18) {
            if (tryHiddenSuppressLayout) {
                try {
                    viewGroup.suppressLayout(suppress);
                } catch (NoSuchMethodError e) {
                    // After the first NoSuchMethodError, later calls on API 18 to 28 do nothing at
                    // all.
                    tryHiddenSuppressLayout = false;
                }
            }
        } else {
            LegacyLayoutSuppressor.suppressLayout(viewGroup, suppress);
        }
    }
}
