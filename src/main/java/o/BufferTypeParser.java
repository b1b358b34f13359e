/*
 * Adapts a ByteBuffer to the type callback, so each Glide header parser in a list can be asked for
 * the image type of the same buffer.
 */
package o;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferTypeParser implements ImageHeaderUtils.ParserTypeCallback {

    private ByteBuffer buffer;

    public BufferTypeParser(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        return parser.getType(this.buffer);
    }
}
