package o;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

public final class DrawableBitmapEncoder implements Executor
{
    private final BitmapCache bitmapPool;
    private final Executor<Bitmap> bitmapEncoder;
    
    public DrawableBitmapEncoder(final BitmapCache bitmapPool, final Executor<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }
    
    @Override
    public final boolean encode(final Object o, final File file, final EncodeOptions options) {
        // o must be a DrawableHolder holding a BitmapDrawable, else ClassCastException; its bitmap
        // is wrapped with bitmapPool before encoding.
        return this.bitmapEncoder.encode(new PooledBitmap(((BitmapDrawable)((DrawableHolder)o).get()).getBitmap(), this.bitmapPool), file, options);
    }
    
    @Override
    public final EncodeStrategy getEncodeStrategy(final EncodeOptions options) {
        // Strategy always comes from the bitmap encoder, matching what encode uses.
        return this.bitmapEncoder.getEncodeStrategy(options);
    }
}
