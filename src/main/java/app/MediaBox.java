package app;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

/** An MP4 box that knows its size and writes itself. */
public interface MediaBox {
    long getSize();

    void writeTo(WritableByteChannel channel) throws IOException;
}
