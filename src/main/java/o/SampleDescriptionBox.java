/*
 * Writes an "stsd" container box: the box header, then an 8-byte block of a zero byte, 24-bit
 * flags and the entry count, then the child entries.
 */
package o;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class SampleDescriptionBox extends ContainerBox implements BoxWritable {
    private int flags;
    private int version;

    public SampleDescriptionBox() {
        super("stsd");
    }

    @Override // o.BoxWritable
    public final long getSize() {
        // For a 100-byte payload the 32-bit header applies, so the size is 8 + 100 + 8 = 116.
        long payloadSize = getPayloadSize();
        boolean isLargeBox = largeBox;
        // 8-byte full-box header plus a 32-bit or 64-bit box header
        return 8 + payloadSize + (payloadSize + 16 < 4294967296L ? 8 : 16);
    }

    @Override // o.BoxWritable
    public final void write(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put((byte) 0);
        int flagBits = this.flags;
        // The flags are written big-endian as 24 bits, so 0x010203 becomes 0x0102 followed by
        // 0x03.
        BoxWriter.writeUInt16(buffer, (flagBits >> 8) & 65535);
        buffer.put((byte) (flagBits & 255));
        buffer.putInt((int) getEntries().size());
        // The buffer is rewound so the write starts from byte 0.
        writableByteChannel.write((ByteBuffer) ((Buffer) buffer).rewind());
        writeBody(writableByteChannel);
    }
}
