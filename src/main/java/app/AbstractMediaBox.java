/*
 * Writes an MP4 box, the unit of an MP4 file. A subclass gives the content and its length, and
 * writeTo puts the header in front: a 32-bit size and the four-byte type.
 */
package app;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

/** An MP4 box of a four-letter type whose content its subclass gives. */
public abstract class AbstractMediaBox implements MediaBox {
    protected final String type;

    protected AbstractMediaBox(String type) {
        this.type = type;
    }

    protected abstract void getContent(ByteBuffer byteBuffer);

    protected abstract long getContentSize();

    @Override
    public long getSize() {
        long content = getContentSize();
        // The header is 8 bytes, or 16 when the box needs a 64-bit size. Content 100 gives 108,
        // but content 4294967288 makes content+8 reach 2^32, so it gives a 16-byte header.
        return content + (content + 8 >= 4294967296L ? 16 : 8);
    }

    @Override
    public void writeTo(WritableByteChannel channel) throws IOException {
        long size = getSize();
        boolean large = size >= 4294967296L;
        ByteBuffer buffer = ByteBuffer.allocate((int) size);
        // A size field of 1 tells readers that the real size follows the type as a 64-bit value.
        buffer.putInt(large ? 1 : (int) size);
        buffer.put(type.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), 0, 4);
        if (large) {
            buffer.putLong(size);
        }
        getContent(buffer);
        buffer.rewind();
        channel.write(buffer);
    }

    @Override
    public String toString() {
        return type + "[size=" + getSize() + "]";
    }
}
