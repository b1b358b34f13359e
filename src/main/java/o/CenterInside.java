/*
 * Glide bitmap transformation that scales an image down to fit inside the target width and height,
 * delegating the work to TransformationUtils.centerInside.
 */
package o;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class CenterInside extends BitmapTransformation {

    private static final byte[] ID_BYTES =
            "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CHARSET);

    @Override
    protected final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        return TransformationUtils.centerInside(bitmapPool, bitmap, i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two instances compare equal because the transformation has no settings; the constant
        // hashCode below keeps hashing consistent with this.
        return obj instanceof CenterInside;
    }

    @Override
    public final int hashCode() {
        return -670243078;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk cache key is the fixed ID bytes alone, matching equals.
        messageDigest.update(ID_BYTES);
    }
}
