/*
 * Supplies GIF decoding with reusable bitmaps and byte and int arrays drawn from Glide's pools,
 * and returns them there on release. Bitmaps always go through the bitmap pool; the array pool is
 * optional, and without it arrays are freshly allocated and released arrays are simply dropped.
 */
package o;

import android.graphics.Bitmap;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class PoolAdapter implements GifDecoder.BitmapProvider {
    private final BitmapPool bitmapPool;
    private final ArrayPool arrayPool;

    public PoolAdapter(BitmapPool bitmapCache, ArrayPool arrayCache) {
        this.bitmapPool = bitmapCache;
        this.arrayPool = arrayCache;
    }

    @Override
    public final Bitmap obtain(int i, int i2, Bitmap.Config config) {
        return this.bitmapPool.get(i, i2, config);
    }

    @Override
    public final void release(Bitmap bitmap) {
        this.bitmapPool.put(bitmap);
    }

    @Override
    public final byte[] obtainByteArray(int i) {
        ArrayPool arrayCache = this.arrayPool;
        // With a pool, the array returned is at least i long and may be longer; without one it is
        // exactly i, for example 256 gives new byte[256].
        return arrayCache == null ? new byte[i] : arrayCache.get(i, byte[].class);
    }

    @Override
    public final void release(byte[] bArr) {
        ArrayPool arrayCache = this.arrayPool;
        if (arrayCache == null) {
            // Without a pool there is nowhere to return the array, so it is left to garbage
            // collection.
            return;
        }
        arrayCache.put(bArr);
    }

    @Override
    public final int[] obtainIntArray(int i) {
        ArrayPool arrayCache = this.arrayPool;
        return arrayCache == null ? new int[i] : arrayCache.get(i, int[].class);
    }

    @Override
    public final void release(int[] iArr) {
        ArrayPool arrayCache = this.arrayPool;
        if (arrayCache == null) {
            return;
        }
        arrayCache.put(iArr);
    }
}
