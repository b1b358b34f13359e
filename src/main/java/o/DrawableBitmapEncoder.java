/*
 * Encodes a drawable resource to a file by taking the bitmap out of its BitmapDrawable, wrapping
 * it in a BitmapResource backed by the given pool, and handing it to the wrapped bitmap encoder.
 * The encode strategy is also taken from that encoder, so both answers always come from the same
 * delegate.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;

public final class DrawableBitmapEncoder implements ResourceEncoder
{
    private final BitmapPool bitmapPool;
    private final ResourceEncoder<Bitmap> bitmapEncoder;
    
    public DrawableBitmapEncoder(final BitmapPool bitmapPool, final ResourceEncoder<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }
    
    @Override
    public final boolean encode(final Object o, final File file, final Options options) {
        // The casts require the resource to hold a BitmapDrawable; any other drawable fails with
        // ClassCastException before the delegate is called.
        return this.bitmapEncoder.encode(new BitmapResource(((BitmapDrawable)((Resource)o).get()).getBitmap(), this.bitmapPool), file, options);
    }
    
    @Override
    public final EncodeStrategy getEncodeStrategy(final Options options) {
        return this.bitmapEncoder.getEncodeStrategy(options);
    }
}
