/*
 * Maps bitmap format flags to an Android Bitmap.Config by checking formats in a fixed order,
 * falling back to ARGB_8888.
 */
package o;

import android.graphics.Bitmap;
import android.os.Build;

public final class BitmapConfigs {

    public static final Bitmap.Config toBitmapConfig(int formatFlags) {
        Bitmap.Config config;
        // The first match wins, so flags that match both ARGB_8888 and RGB_565 give ARGB_8888.
        if (BitmapFormats.matches(formatFlags, BitmapFormats.SUPPORT.argb8888())) {
            config = Bitmap.Config.ARGB_8888;
        } else if (BitmapFormats.matches(formatFlags, BitmapFormats.SUPPORT.alpha8())) {
            config = Bitmap.Config.ALPHA_8;
        } else if (BitmapFormats.matches(formatFlags, BitmapFormats.SUPPORT.rgb565())) {
            config = Bitmap.Config.RGB_565;
        } else if (Build.VERSION.SDK_INT >= 26 && BitmapFormats.matches(formatFlags, BitmapFormats.SUPPORT.rgbaF16())) {
            config = Bitmap.Config.RGBA_F16;
        } else if (Build.VERSION.SDK_INT >= 26 && BitmapFormats.matches(formatFlags, BitmapFormats.SUPPORT.hardware())) {
            config = Bitmap.Config.HARDWARE;
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        return config;
    }
}
