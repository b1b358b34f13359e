/*
 * Writes an animated drawable's encoded bytes straight to a file and reports success as a boolean.
 * It never re-encodes frames, so the file holds the source bytes.
 */
package o;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;

public final class AnimatedImageEncoder implements ResourceEncoder {
    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE tells Glide that this encoder writes the original source data.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        Resource<GifDrawable> holder = (Resource<GifDrawable>)data;
        GifDrawable image = holder.get();
        boolean written = false;

        try {
            // A read-only view has its own position and limit, so writing the file leaves the
            // drawable's buffer position untouched.
            ByteBufferUtil.toFile(image.getBuffer().asReadOnlyBuffer(), file);
            written = true;
        } catch (IOException e) {
        }

        // An IOException leaves written false, so failure is returned rather than thrown.
        return written;
    }
}
