/*
 * Keeps an ordered list of media boxes that can be printed, written one after another to a byte
 * channel, or sized as the sum of their sizes. It also implements Iterator through a single
 * lookahead slot. A shared zero-content box marks the end, so running out is remembered instead of
 * retried.
 */
package app;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class BoxSequence implements Iterator, Closeable {
    // Marks the end of the iteration
    private static final MediaBox EOF_BOX = new AbstractMediaBox("eof ") {
        @Override // app.AbstractMediaBox
        protected final void getContent(ByteBuffer byteBuffer) {
        }

        @Override // app.AbstractMediaBox
        protected final long getContentSize() {
            return 0;
        }
    };
    public BoxDataSource dataSource;
    private List<MediaBox> boxes = new ArrayList();
    private MediaBox lookahead = null;
    private long parsePosition = 0;
    private long startPosition = 0;
    private long endPosition = 0;

    static {
        BoxLogger.getLogger(BoxSequence.class);
    }

    @Override // java.util.Iterator
    public Object next() {
        return fetchNext();
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        // The slot has three states: null means nothing is cached, the end marker means iteration
        // is over, and any other box is a cached element for next to hand out. A
        // NoSuchElementException from fetchNext turns into the end marker, so every later call
        // returns false at once.
        MediaBox box = this.lookahead;
        if (box == EOF_BOX) {
            return false;
        }
        if (box != null) {
            return true;
        }
        try {
            this.lookahead = fetchNext();
            return true;
        } catch (NoSuchElementException unused) {
            this.lookahead = EOF_BOX;
            return false;
        }
    }

    /**
     * Hands out the cached box and empties the slot; an empty or ended slot pins the end marker
     * and throws, which is the signal hasNext catches.
     */
    private MediaBox fetchNext() {
        MediaBox box = this.lookahead;
        if (box == null || box == EOF_BOX) {
            this.lookahead = EOF_BOX;
            throw new NoSuchElementException();
        }
        this.lookahead = null;
        return box;
    }

    public final void addBox(MediaBox box) {
        if (box != null) {
            // Adds to a fresh copy and swaps it in, so a list returned earlier by getBoxes keeps
            // its old contents; a null box is ignored.
            ArrayList arrayList = new ArrayList(this.boxes);
            this.boxes = arrayList;
            arrayList.add(box);
        }
    }

    public final List<MediaBox> getBoxes() {
        return this.boxes;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("[");
        for (int i = 0; i < this.boxes.size(); i++) {
            if (i > 0) {
                sb.append(";");
            }
            sb.append(this.boxes.get(i).toString());
        }
        sb.append("]");
        return sb.toString();
    }

    public final void writeContainer(WritableByteChannel writableByteChannel) throws IOException {
        for (MediaBox box : this.boxes) {
            box.writeTo(writableByteChannel);
        }
    }

    protected final long getContainerSize() {
        // Returns 0 for no boxes; for example, boxes of 8 and 24 bytes give 32.
        long size = 0;
        for (int i = 0; i < this.boxes.size(); i++) {
            size += this.boxes.get(i).getSize();
        }
        return size;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        throw null;
    }
}
