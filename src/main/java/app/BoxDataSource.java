package app;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Where the bytes of MP4 boxes are read from. */
public interface BoxDataSource extends Closeable {
    int read(ByteBuffer buffer) throws IOException;

    long position() throws IOException;
}
