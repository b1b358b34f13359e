package o;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LongPairReader extends BinaryFormat.Entry {
    // Reads two unsigned 32-bit values from the 8-byte entry at index num.
    public LongPairReader(BinaryReader header, BinaryFormat.Header phase, long pos, int num) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(phase.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entries are 8 bytes each, so num << 3 is the offset; the shift is int arithmetic, so num
        // must stay below 2^28.
        long sp = pos + (num << 3);
        header.read(buf, sp, 4);
        // Masking keeps the 32 bits unsigned, e.g. -1 becomes 4294967295.
        this.first = buf.getInt() & 4294967295L;
        header.read(buf, sp + 4, 4);
        this.second = buf.getInt() & 4294967295L;
    }

    // The 64-bit form (the second piece of this class): two 64-bit values from the 16-byte entry
    // at index; wide only tells it from the 32-bit constructor.
    public LongPairReader(BinaryReader source, BinaryFormat.Header format, long offset, int index, boolean wide) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(format.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        offset += (long)(index << 4);
        source.read(byteBuffer, offset, 8);
        this.first = byteBuffer.getLong();
        source.read(byteBuffer, offset + 8L, 8);
        this.second = byteBuffer.getLong();
    }
}
