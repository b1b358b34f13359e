package o;

import android.graphics.Bitmap;

/**
 * The bitmap cache is required; the array cache may be null, and then arrays are freshly allocated
 * and released ones are simply dropped.
 */
public final class PoolAdapter implements FrameDecoder.BufferProvider {
    private final BitmapCache bitmapPool;
    private final ArrayCache arrayPool;

    public PoolAdapter(BitmapCache bitmapCache, ArrayCache arrayCache) {
        this.bitmapPool = bitmapCache;
        this.arrayPool = arrayCache;
    }

    @Override
    public final Bitmap createBitmap(int i, int i2, Bitmap.Config config) {
        return this.bitmapPool.get(i, i2, config);
    }

    @Override
    public final void drawBitmap(Bitmap bitmap) {
        // Hands the bitmap back to the cache for reuse rather than drawing it.
        this.bitmapPool.put(bitmap);
    }

    @Override
    public final byte[] allocateByteArray(int i) {
        ArrayCache arrayCache = this.arrayPool;
        // Without a cache each call returns a new zero-filled array of exactly i elements.
        return arrayCache == null ? new byte[i] : arrayCache.get(i, byte[].class);
    }

    @Override
    public final void releaseByteArray(byte[] bArr) {
        ArrayCache arrayCache = this.arrayPool;
        if (arrayCache == null) {
            return;
        }
        arrayCache.put(bArr);
    }

    @Override
    public final int[] allocateIntArray(int i) {
        ArrayCache arrayCache = this.arrayPool;
        return arrayCache == null ? new int[i] : arrayCache.get(i, int[].class);
    }

    @Override
    public final void releaseIntArray(int[] iArr) {
        ArrayCache arrayCache = this.arrayPool;
        if (arrayCache == null) {
            return;
        }
        arrayCache.put(iArr);
    }
}
