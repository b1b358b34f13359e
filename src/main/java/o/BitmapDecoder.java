/*
 * Lets an already decoded Bitmap pass through the Glide decoding pipeline by wrapping it as a
 * Resource without resampling. decode ignores the requested width, height and options, and
 * BitmapResource reports the bitmap's byte size to Glide.
 */
package o;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;
import java.io.IOException;

public final class BitmapDecoder implements ResourceDecoder {
    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        // The cast rejects sources that are not bitmaps.
        Bitmap bitmap = (Bitmap) source;
        return true;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        Bitmap bitmap = (Bitmap) source;
        return new BitmapResource(bitmap);
    }

    static final class BitmapResource implements Resource {
        private final Bitmap bitmap;

        BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public final int getSize() {
            // Size comes from Glide's Util, which computes the bitmap's memory footprint.
            return Util.getBitmapByteSize(this.bitmap);
        }

        @Override
        public final Object get() {
            return this.bitmap;
        }

        /**
         * Does nothing, so the wrapped bitmap is neither recycled nor handed back to a pool here.
         */
        @Override
        public final void recycle() {
        }
    }
}
