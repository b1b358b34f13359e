/*
 * Adapts ByteBuffer input to ImageDownsampler. It exposes the buffer as an InputStream and decodes
 * it through a stream source built from the downsampler's own header parsers and array pool.
 */
package app;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferDecoder implements DataDecoder {
    private final ImageDownsampler parser;

    public ByteBufferDecoder(ImageDownsampler parser) {
        this.parser = parser;
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        return ImageDownsampler.isBufferSupported();
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        // The source must be a ByteBuffer, or the cast throws ClassCastException. EMPTY_CALLBACKS
        // is passed, so no decode callbacks are supplied.
        InputStream stream = BufferUtils.toStream((ByteBuffer) source);
        ImageDownsampler downsampler = this.parser;
        return downsampler.decode(new ImageSource.StreamSource(stream, downsampler.headerParsers, downsampler.arrayPool), width, height, options, ImageDownsampler.EMPTY_CALLBACKS);
    }
}
