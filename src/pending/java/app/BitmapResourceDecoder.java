package app;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapResourceDecoder extends ImageDecoderBase<Bitmap> {
    private final BitmapRecycler pool = new NoOpBitmapRecycler();

    @Override
    public final DecodedResource<Bitmap> decode(ImageDecoder.Source source, ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener) throws IOException {
        // decodeBitmap reports failure by throwing IOException, so the result is used without a
        // null check.
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, onHeaderDecodedListener);
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            decodeBitmap.getWidth();
            decodeBitmap.getHeight();
        }
        // The bitmap is wrapped together with this decoder's NoOpBitmapRecycler.
        return new BitmapDecodedResource(decodeBitmap, this.pool);
    }
}
