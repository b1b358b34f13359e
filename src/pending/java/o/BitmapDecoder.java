package o;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Wraps an already decoded Bitmap as it is. The requested width and height are ignored.
 */
public final class BitmapDecoder implements Decoder {
    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        // The cast rejects sources that are not bitmaps.
        Bitmap bitmap = (Bitmap) source;
        return true;
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        Bitmap bitmap = (Bitmap) source;
        return new BitmapResource(bitmap);
    }

    static final class BitmapResource implements DecodedResource {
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
            // The size is the bitmap's byte count.
            return ImageUtil.getBitmapByteSize(this.bitmap);
        }

        @Override
        public final Object get() {
            return this.bitmap;
        }

        /**
         * This does nothing, so the bitmap is neither recycled nor returned to a pool.
         */
        @Override
        public final void release() {
        }
    }
}
