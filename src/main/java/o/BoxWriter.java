package o;

import java.nio.ByteBuffer;

/** Writes the big-endian numbers of an MP4 box. */
public final class BoxWriter {
    private BoxWriter() {
    }

    /** Writes the low 16 bits of a value. */
    public static void writeUInt16(ByteBuffer buffer, int value) {
        value &= 0xFFFF;
        buffer.put((byte) (value >> 8));
        buffer.put((byte) (value & 0xFF));
    }

    /** The header of a box of the given full size and four-letter type: 8 bytes, or 16 for a large box. */
    static ByteBuffer header(long size, String type) {
        boolean large = size >= 4294967296L;
        ByteBuffer header = ByteBuffer.allocate(large ? 16 : 8);
        header.putInt(large ? 1 : (int) size);
        header.put(type.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), 0, 4);
        if (large) {
            header.putLong(size);
        }
        header.rewind();
        return header;
    }
}
