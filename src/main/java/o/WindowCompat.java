/*
 * Chooses, by API level, how to apply a boolean to a window's system UI, and wraps a window and
 * view in an insets controller.
 */
package o;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowCompat {

    static class Legacy {
        static void setLightStatusBarsLegacy(Window window, boolean z) {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // -1793 is the bitwise complement of 1792, so true clears exactly those bits and false
            // sets them; for example, 9984 (1792 + 8192) becomes 8192 with true.
            decorView.setSystemUiVisibility(z ? systemUiVisibility & (-1793) : systemUiVisibility | 1792);
        }
    }

    static class Api30 {
        static void setLightStatusBarsApi30(Window window, boolean z) {
            window.setDecorFitsSystemWindows(z);
        }
    }

    public static void setLightStatusBars(Window window, boolean z) {
        // Below API 16 neither branch runs, and the call does nothing.
        if (Build.VERSION.SDK_INT >= 30) {
            Api30.setLightStatusBarsApi30(window, z);
        } else if (Build.VERSION.SDK_INT >= 16) {
            Legacy.setLightStatusBarsLegacy(window, z);
        }
    }

    public static WindowInsetsControllerCompat createInsetsController(Window window, View view) {
        // Builds a new controller on each call; nothing is kept.
        return new WindowInsetsControllerCompat(window, view);
    }
}
