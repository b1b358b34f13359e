/*
 * Subclasses supply getSize and writeTo, and write only delegates to writeTo. The helpers let
 * subclasses sum the child sizes, build the header from getSize and the type, and write the
 * children in the order they were added.
 */
package o;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.List;

/** A sample entry box of an MP4 sample description: its type, data reference and child boxes. */
public abstract class SampleEntryBox implements BoxWritable {
    protected final String type;
    protected boolean largeBox;
    public int dataReferenceIndex = 1;
    private final List<BoxWritable> children = new ArrayList<>();

    protected SampleEntryBox(String type) {
        this.type = type;
    }

    public List<BoxWritable> getChildren() {
        // Returns the backing list itself rather than a copy, so any change made through it alters
        // what is sized and written.
        return children;
    }

    public void addChild(BoxWritable child) {
        children.add(child);
    }

    protected long getChildrenSize() {
        // The sum of each child's getSize, or 0 when there are no children. For example, children
        // of 16 and 24 bytes give 40.
        long size = 0;
        for (BoxWritable child : children) {
            size += child.getSize();
        }
        return size;
    }

    protected ByteBuffer getHeader() {
        return BoxWriter.header(getSize(), type);
    }

    protected void writeChildren(WritableByteChannel channel) throws IOException {
        for (BoxWritable child : children) {
            child.write(channel);
        }
    }

    public abstract void writeTo(WritableByteChannel channel) throws IOException;

    @Override
    public void write(WritableByteChannel channel) throws IOException {
        writeTo(channel);
    }

    @Override
    public abstract long getSize();
}
