/*
 * Collects byte chunks into a growable buffer, but only after matchIndex has accepted the index
 * given at construction. A match resets length to 3, so appended data lands after the first three
 * bytes. Until a match, append ignores its input.
 */
package o;

import java.util.Arrays;

final class IndexedBuffer {
    public byte[] buffer;
    private final int expectedIndex;
    public int length;
    boolean matched;
    boolean done;

    public IndexedBuffer(int expectedIndex) {
        super();
        this.expectedIndex = expectedIndex;
        this.buffer = new byte[131];
        this.buffer[2] = 1;
    }

    public final void append(byte[] data, int offset, int limit) {
        if(this.matched) {
            int count = limit - offset;
            // Grows to twice the required size. For example, length 3 plus 200 new bytes needs
            // 203, which exceeds 131, so the capacity becomes 406.
            if(this.buffer.length < this.length + count) {
                this.buffer = Arrays.copyOf(this.buffer, (this.length + count) * 2);
            }

            System.arraycopy(data, offset, this.buffer, this.length, count);
            this.length += count;
        }
    }

    public final void matchIndex(int index) {
        // Calling this again after a match throws instead of restarting.
        if(this.matched) {
            throw new IllegalStateException();
        }

        boolean isMatch = index == this.expectedIndex ? true : false;
        this.matched = isMatch;
        if(this.matched) {
            this.length = 3;
            this.done = false;
        }
    }
}
