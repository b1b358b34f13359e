package o;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordEntry extends RecordTable.Record {
    public RecordEntry(DataSource dataSource, RecordTable.Header header, long index) throws IOException {
        ByteBuffer allocate = ByteBuffer.allocate(8);
        allocate.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entry i starts at tableOffset + i * entrySize; e.g. offset 64, size 56, index 2 gives
        // 176.
        long position = header.tableOffset + (index * header.entrySize);
        dataSource.read(allocate, position, 4);
        // The mask reads the type as unsigned, so 0xFFFFFFFF becomes 4294967295, not -1.
        this.type = allocate.getInt() & 4294967295L;
        dataSource.read(allocate, 8 + position, 8);
        this.offset = allocate.getLong();
        dataSource.read(allocate, position + 16, 8);
        this.address = allocate.getLong();
        dataSource.read(allocate, position + 40, 8);
        this.size = allocate.getLong();
    }
}
