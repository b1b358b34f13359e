package o;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * Utility methods for dealing with bitmap objects.
 */
public final class BitmapUtils {

    /**
     * Sanitize a bitmap config, replacing {@link Bitmap.Config#HARDWARE} with {@link Bitmap.Config#ARGB_8888}.
     *
     * @param config The config to sanitize or null, if null is passed, {@link Bitmap.Config#ARGB_8888} is returned.
     * @return Resulting, sanitized {@link android.graphics.Bitmap.Config} object.
     */
    public static final Bitmap.Config sanitizeConfig(final Bitmap.Config config) {
        // If not set or HARDWARE, use ARGB_8888.
        if (config == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE)) {
            // HARDWARE exists only from API 26. The version check keeps older devices from
            // referencing it.
            return Bitmap.Config.ARGB_8888;
        } else {
            return config;
        }
    }

    /** Returns the number of bytes used by the bitmap's pixels. */
    public static final int getBitmapByteCount(Bitmap bitmap) {
        // A recycled bitmap is rejected before any size is queried.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig());
        }
        try {
            // If this throws, the size is estimated from the dimensions and config instead.
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            // Fall back to calculating the size from dimensions and config.
        }

        // Any config not matched below, including null, counts as 4 bytes per pixel.
        int pixelSize = 1;

        Bitmap.Config config = bitmap.getConfig();
        if (config == Bitmap.Config.ALPHA_8) {
            // A bitmap stored with ALPHA_8 config has 1 byte per pixel.
        } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            // A bitmap stored with RGB_565 or ARGB_4444 has 2 bytes per pixel.
            pixelSize = 2;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16) {
            // A bitmap stored with RGBA_F16 has 8 bytes per pixel.
            pixelSize = 8;
        } else {
            // Otherwise we assume the bitmap is stored with a 4 bytes per pixel configuration.
            pixelSize = 4;
        }
        // For example, a 100 x 50 RGB_565 bitmap gives 100 * 50 * 2 = 10,000 bytes.
        return bitmap.getWidth() * bitmap.getHeight() * pixelSize;
    }
}
