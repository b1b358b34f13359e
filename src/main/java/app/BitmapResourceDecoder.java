/*
 * Decodes an ImageDecoder source into a Bitmap and wraps it in a Glide BitmapResource. The result
 * is tied to this decoder's pool.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

public final class BitmapResourceDecoder extends ImageDecoderBase<Bitmap> {
    private final BitmapPool pool = new BitmapPoolAdapter();

    @Override
    public final Resource<Bitmap> decode(ImageDecoder.Source source, ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener) throws IOException {
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, onHeaderDecodedListener);
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            decodeBitmap.getWidth();
            decodeBitmap.getHeight();
        }
        // The same pool field goes into every resource this decoder returns, so all of them share
        // one pool per decoder instance.
        return new BitmapResource(decodeBitmap, this.pool);
    }
}
