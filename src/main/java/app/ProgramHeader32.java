/*
 * Reads one 32-bit ELF program header into the inherited fields. The header's byte order sets the
 * buffer's order, and four 32-bit words are read at fixed offsets within the entry.
 */
package app;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A program header of a 32-bit ELF file. */
public final class ProgramHeader32 extends Elf.ProgramHeader {
    public ProgramHeader32(ElfParser parser, Elf.Header header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The entry's start is value28 plus index times value42. For example, value28 52 and
        // value42 32 put entry 2 at 52 + 2 * 32 = 116.
        long base = header.value28 + index * header.value42;
        parser.read(buffer, base, 4);
        // Masking with 4294967295L keeps the word unsigned, so an int of -1 becomes 4294967295
        // rather than -1.
        this.type = buffer.getInt() & 4294967295L;
        parser.read(buffer, base + 4, 4);
        this.offset = buffer.getInt() & 4294967295L;
        parser.read(buffer, base + 8, 4);
        this.vaddr = buffer.getInt() & 4294967295L;
        // Offset 20 skips the words at 12 and 16, which this class does not keep.
        parser.read(buffer, base + 20, 4);
        this.memsz = buffer.getInt() & 4294967295L;
    }
}
