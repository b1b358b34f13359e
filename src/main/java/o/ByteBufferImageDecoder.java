/*
 * Adapts Glide's ImageDecoder-based bitmap decoding to ByteBuffer input. The buffer is wrapped as
 * a platform ImageDecoder source and passed to one shared BitmapImageDecoderResourceDecoder, which
 * builds the Resource.
 */
package o;

import android.graphics.ImageDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements ResourceDecoder {
    private final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

    @Override // common.DataDecoder
    public final boolean handles(Object obj, Options options) throws IOException {
        // The cast is the only check, so every ByteBuffer is accepted and any other type fails
        // with ClassCastException.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return true;
    }

    @Override // common.DataDecoder
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // Width, height and options pass through unchanged, so sizing follows the wrapped decoder.
        return this.decoder.decode(ImageDecoder.createSource(byteBuffer), width, height, options);
    }
}
