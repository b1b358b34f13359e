/*
 * Reassembles one packet per parse call from pages whose headers list segment sizes. A run of
 * 255-byte segments ending in a shorter one forms a packet. nextIndex keeps the reader's place
 * inside the current page between calls. Setting finished makes the next call clear output first.
 */
package o;

import java.io.IOException;
import java.util.Arrays;

final class SegmentedPacketReader {
    final SegmentHeader input = new SegmentHeader();
    final ByteArrayBuffer output = new ByteArrayBuffer(new byte[65025], 0);
    boolean finished;
    int nextIndex = -1;
    private int position;

    SegmentedPacketReader() {
    }

    public final boolean parse(InputSource source) throws IOException {
        if (source == null) {
            throw new IllegalStateException();
        }
        if (this.finished) {
            this.finished = false;
            this.output.reset(0);
        }
        while (!this.finished) {
            if (this.nextIndex < 0) {
                // With no pending position, the next header is located and read; running out of
                // input returns false.
                if (!this.input.findNext(source, -1L) || !this.input.read(source, true)) {
                    return false;
                }
                int skipBytes = this.input.headerSize;
                int startIndex;
                // With flag bit 1 set and nothing collected, the page opens with the tail of a
                // packet whose start was never read, so that tail is skipped. For example, sizes
                // [255, 40, 100] give sumSegment(0) = 295 and position 2, so reading starts at
                // index 2.
                if ((this.input.flags & 1) == 1 && this.output.limit == 0) {
                    skipBytes += sumSegment(0);
                    startIndex = this.position;
                } else {
                    startIndex = 0;
                }
                if (!InputUtil.skip(source, skipBytes)) {
                    return false;
                }
                this.nextIndex = startIndex;
            }
            int size = sumSegment(this.nextIndex);
            // This is the index just past the segments consumed for this packet.
            int next = this.nextIndex + this.position;
            if (size > 0) {
                ByteArrayBuffer buffer = this.output;
                int required = buffer.limit + size;
                if (required > buffer.data.length) {
                    buffer.data = Arrays.copyOf(buffer.data, required);
                }
                if (!InputUtil.readFully(source, this.output.data, this.output.limit, size)) {
                    return false;
                }
                buffer = this.output;
                buffer.setLimit(buffer.limit + size);
                // A final segment of 255 means the packet continues onto the next page. For
                // example, trailing sizes [255, 255] add 510 bytes and leave finished false.
                this.finished = this.input.segmentSizes[next - 1] != 255;
            }
            // At the end of the page, -1 forces a new header read on the next loop.
            if (next == this.input.segmentCount) {
                next = -1;
            }
            this.nextIndex = next;
        }
        return true;
    }

    // Adds up segment sizes from index i until one is below 255; position holds the number of segments read
    private int sumSegment(int i) {
        int size = 0;
        this.position = 0;
        while (this.position + i < this.input.segmentCount) {
            int segmentSize = this.input.segmentSizes[this.position + i];
            this.position++;
            size += segmentSize;
            if (segmentSize != 255) {
                break;
            }
        }
        return size;
    }
}
