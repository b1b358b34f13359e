/*
 * Glide Encoder that writes a ByteBuffer to a file with ByteBufferUtil.toFile, returning true on
 * success and false when an IOException occurs.
 */
package app;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileEncoder implements Encoder<Object> {
    private static boolean writeBuffer(ByteBuffer byteBuffer, File file) {
        try {
            ByteBufferUtil.toFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        // A non-ByteBuffer argument fails the cast with ClassCastException; only IOException is
        // turned into false.
        return writeBuffer((ByteBuffer) obj, file);
    }
}
