package app;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads an ELF file through its channel. */
public class ElfParser {
    private final FileChannel channel;

    public ElfParser(FileChannel channel) {
        this.channel = channel;
    }

    /** Reads length bytes at offset into the start of the buffer, ready to read back. */
    public void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long position = offset;
        while (buffer.remaining() > 0) {
            int read = channel.read(buffer, position);
            if (read == -1) {
                throw new EOFException();
            }
            position += read;
        }
        buffer.position(0);
    }
}
