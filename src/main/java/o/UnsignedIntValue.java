package o;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class UnsignedIntValue extends BinaryFormat.Value {
    /**
     * Byte order comes from the header. The entry size and index are not used here.
     */
    public UnsignedIntValue(BinaryReader reader, BinaryFormat.Header header, int index) throws IOException {
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long offset = header.offset;
        int entrySize = header.entrySize;
        // Reads the 32-bit word 28 bytes past the header offset as an unsigned value.
        reader.read(allocate, offset + 0 + 28L, 4);
        // The int is masked to 32 bits, so a word of all one bits reads as 4294967295 instead of
        // -1.
        this.value = ((long) allocate.getInt()) & 4294967295L;
    }
}
