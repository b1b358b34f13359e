package app;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** An entry of the dynamic section of a 32-bit ELF file (8 bytes: tag, value). */
public final class DynamicStructure32 extends Elf.DynamicStructure {
    public DynamicStructure32(ElfParser parser, Elf.Header header, long baseOffset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long offset = baseOffset + (long) index * 8;
        parser.read(buffer, offset, 4);
        this.tag = buffer.getInt() & 4294967295L;
        parser.read(buffer, offset + 4, 4);
        this.val = buffer.getInt() & 4294967295L;
    }
}
