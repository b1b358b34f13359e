/*
 * Contract for a keyed transformation applied to a Bitmap with options.
 */
package app;

import android.graphics.Bitmap;

public interface BitmapTransform {
    Object transform(Bitmap bitmap, TransformOptions options);

    String getKey();
}
