/*
 * Reads a 32-bit header's fields from fixed byte offsets through the shared parser, using the byte
 * order passed in. It hands that same parser and header to the section, dynamic and program-header
 * readers it creates.
 */
package app;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ElfHeader32 extends Elf.Header {
    private final ElfParser parser;

    // Reads the header fields at their fixed offsets in the file's byte order.
    public ElfHeader32(boolean bigEndian, ElfParser parser) throws IOException {
        this.bigEndian = bigEndian;
        this.parser = parser;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // The one 4-byte buffer is reused for every read below, so this byte order applies to all
        // of them.
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        parser.read(buffer, 16, 2);
        // Masking makes the signed read unsigned: a stored 0xFFFF reads as -1 and becomes 65535.
        // The 4-byte reads use a long mask the same way, so -1 becomes 4294967295.
        this.value16 = buffer.getShort() & 65535;
        parser.read(buffer, 28, 4);
        this.value28 = ((long) buffer.getInt()) & 4294967295L;
        parser.read(buffer, 32, 4);
        this.value32 = ((long) buffer.getInt()) & 4294967295L;
        parser.read(buffer, 42, 2);
        this.value42 = buffer.getShort() & 65535;
        parser.read(buffer, 44, 2);
        this.value44 = buffer.getShort() & 65535;
        parser.read(buffer, 46, 2);
        this.value46 = buffer.getShort() & 65535;
        parser.read(buffer, 48, 2);
        this.value48 = buffer.getShort() & 65535;
        parser.read(buffer, 50, 2);
        this.value50 = buffer.getShort() & 65535;
    }

    @Override
    public final Elf.SectionHeader getSectionHeader() throws IOException {
        return new SectionHeader32(this.parser, this, 0);
    }

    @Override
    public final Elf.DynamicStructure getDynamicStructure(long baseOffset, int index) throws IOException {
        return new DynamicStructure32(this.parser, this, baseOffset, index);
    }

    @Override
    public final Elf.ProgramHeader getProgramHeader(long index) throws IOException {
        return new ProgramHeader32(this.parser, this, index);
    }
}
