/*
 * Entries are kept in the order they are added, and the payload size is the sum of their sizes.
 * writeBody writes them in that same order. Each subclass supplies getSize, and getHeader passes
 * that size and the type to BoxWriter.header.
 */
package o;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.List;

/** An MP4 box of a four-letter type that holds other boxes (its entries). */
public abstract class ContainerBox {
    protected final String type;
    protected boolean largeBox;
    /**
     * getEntries returns this list itself, not a copy, so anything added through it is counted in
     * the payload size and written with the body.
     */
    private final List<BoxWritable> entries = new ArrayList<>();

    protected ContainerBox(String type) {
        this.type = type;
    }

    public List<BoxWritable> getEntries() {
        return entries;
    }

    public void addEntry(BoxWritable entry) {
        entries.add(entry);
    }

    /** The size of the entries. */
    protected long getPayloadSize() {
        // Adds up each entry's own getSize; a box with no entries gives 0.
        long size = 0;
        for (BoxWritable entry : entries) {
            size += entry.getSize();
        }
        return size;
    }

    public abstract long getSize();

    /**
     * The header takes whatever size the subclass's getSize reports, so the header and the bytes
     * actually written agree only if getSize counts both.
     */
    protected ByteBuffer getHeader() {
        return BoxWriter.header(getSize(), type);
    }

    /** Writes the entries. */
    protected void writeBody(WritableByteChannel channel) throws IOException {
        for (BoxWritable entry : entries) {
            entry.write(channel);
        }
    }
}
