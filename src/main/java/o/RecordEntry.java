/*
 * Reads one program-header entry through the parser in the header's byte order. It fills type,
 * offset, vaddr and memsz from fixed byte offsets 0, 8, 16 and 40 within the entry.
 */
package o;

import app.Elf;
import app.ElfParser;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordEntry extends Elf.ProgramHeader {
    public RecordEntry(ElfParser dataSource, Elf.Header header, long index) throws IOException {
        ByteBuffer allocate = ByteBuffer.allocate(8);
        allocate.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The entry starts at value28 + index * value42; for example, value28 64, value42 56 and
        // index 2 give 176.
        long position = header.value28 + (index * header.value42);
        dataSource.read(allocate, position, 4);
        // The mask keeps the 32-bit type unsigned inside the long, so 0xFFFFFFFF becomes
        // 4294967295 rather than -1.
        this.type = allocate.getInt() & 4294967295L;
        dataSource.read(allocate, 8 + position, 8);
        this.offset = allocate.getLong();
        dataSource.read(allocate, position + 16, 8);
        this.vaddr = allocate.getLong();
        dataSource.read(allocate, position + 40, 8);
        this.memsz = allocate.getLong();
    }
}
