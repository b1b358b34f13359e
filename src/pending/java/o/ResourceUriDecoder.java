/*
 * Decodes android.resource URIs into bitmap resources: handles checks the scheme, and decode loads
 * the drawable through the registry and turns it into a bitmap at the requested size using the
 * pool.
 */
package o;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

public final class ResourceUriDecoder implements Decoder {
    private final UriDrawableLoader registry;
    private final BitmapStore pool;

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        return "android.resource".equals(((Uri) source).getScheme());
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        Uri uri = (Uri) source;
        DecodedResource<Drawable> resource = this.registry.load(uri);
        // A URI the registry cannot load gives null, which is handed back to the caller, not
        // raised.
        if (resource == null) {
            return null;
        }
        Drawable drawable = resource.get();
        return DrawableBitmaps.toBitmapResource(this.pool, drawable, width, height);
    }

    public ResourceUriDecoder(UriDrawableLoader registry, BitmapStore pool) {
        this.registry = registry;
        this.pool = pool;
    }
}
