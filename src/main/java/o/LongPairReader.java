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
}
