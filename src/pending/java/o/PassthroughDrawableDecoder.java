package o;

import android.graphics.drawable.Drawable;
import java.io.IOException;

public final class PassthroughDrawableDecoder implements SourceDecoder {
    public PassthroughDrawableDecoder() {
    }

    @Override // o.SourceDecoder
    public final DecodedResource decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        Drawable drawable = (Drawable) obj;
        // A null source yields null; the requested size is ignored.
        if (drawable != null) {
            return new DrawableResource(drawable);
        }
        return null;
    }

    @Override // o.SourceDecoder
    public final boolean handles(Object obj, DecodeOptions options) throws IOException {
        // Claims every source, so a non-Drawable passes here and only fails at decode's cast.
        return true;
    }
}
