package app;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileEncoder implements FileEncoder {
    private static boolean writeBuffer(ByteBuffer byteBuffer, File file) {
        try {
            ByteBuffers.writeToFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final boolean encode(Object obj, File file, LoadOptions options) {
        return writeBuffer((ByteBuffer) obj, file);
    }
}
