/*
 * Wraps an already-loaded Drawable in a Glide resource without decoding or resizing it, so the
 * requested width, height and options play no part.
 */
package o;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

import android.graphics.drawable.Drawable;
import java.io.IOException;

public final class PassthroughDrawableDecoder implements ResourceDecoder {
    public PassthroughDrawableDecoder() {
    }

    @Override // ResourceDecoder
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        Drawable drawable = (Drawable) obj;
        // A null source yields null rather than an empty resource.
        if (drawable != null) {
            return new DrawableResource(drawable);
        }
        return null;
    }

    @Override // ResourceDecoder
    public final boolean handles(Object obj, Options options) throws IOException {
        // Accepts every source and option set unconditionally.
        return true;
    }
}
