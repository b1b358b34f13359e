package o;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements DataDecoder {
    private final ImageSourceDecoder decoder = new ImageSourceDecoder();

    /**
     * Accepts every input; anything other than a ByteBuffer fails the cast with
     * ClassCastException.
     */
    @Override // common.DataDecoder
    public final boolean handles(Object obj, DecodeOptions options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return true;
    }

    @Override // common.DataDecoder
    public final DecodedImage decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        // ImageDecoder sources need API level 28 or higher.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return this.decoder.decode(ImageDecoder.createSource(byteBuffer), width, height, options);
    }
}
