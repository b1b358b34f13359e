package app;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A section header of a 32-bit ELF file: its sh_info word. */
public final class SectionHeader32 extends Elf.SectionHeader {
    public SectionHeader32(ElfParser parser, Elf.Header header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        parser.read(buffer, header.value32 + (long) index * header.value46 + 28, 4);
        this.info = buffer.getInt() & 4294967295L;
    }
}
