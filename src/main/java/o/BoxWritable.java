package o;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

/** An MP4 box that knows its size and writes itself. */
public interface BoxWritable {
    long getSize();

    void write(WritableByteChannel channel) throws IOException;
}
