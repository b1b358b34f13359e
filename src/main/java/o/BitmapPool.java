/*
 * Contract for a pool of bitmaps keyed by width, height and Bitmap.Config, with lookup, key and
 * size queries, and release.
 */
package o;

import android.graphics.Bitmap;

interface BitmapPool {
    String createKey(final int p0, final int p1, final Bitmap.Config p2);

    Bitmap get(final int p0, final int p1, final Bitmap.Config p2);

    Bitmap getBitmap();

    String getKey(final Bitmap p0);

    int getSize(final Bitmap p0);

    void release(final Bitmap p0);
}
