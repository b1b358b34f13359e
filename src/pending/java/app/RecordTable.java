/*
 * Reads typed fields of one table stored in a ByteBuffer at position. Each getter asks fieldOffset
 * for the offset of a fixed slot. An offset of 0 means the field is absent, and then the getter
 * returns 0 or false. A field that is present is read at position plus its offset. wrap must point
 * the reader at a buffer first.
 */
package app;

import java.nio.ByteBuffer;

public final class RecordTable extends BufferTable {
    public final int getCount() {
        int offset = fieldOffset(4);
        if (offset != 0) {
            return this.buffer.getInt(offset + this.position);
        }
        return 0;
    }

    public final boolean isEnabled() {
        int offset = fieldOffset(6);
        // Any nonzero byte counts as enabled.
        return offset != 0 && this.buffer.get(offset + this.position) != 0;
    }

    public final short getFlags() {
        int offset = fieldOffset(8);
        if (offset != 0) {
            return this.buffer.getShort(offset + this.position);
        }
        return 0;
    }

    public final short getMode() {
        int offset = fieldOffset(12);
        if (offset != 0) {
            return this.buffer.getShort(offset + this.position);
        }
        return 0;
    }

    public final short getStyle() {
        int offset = fieldOffset(14);
        if (offset != 0) {
            return this.buffer.getShort(offset + this.position);
        }
        return 0;
    }

    public final int getValue(int n) {
        int offset = fieldOffset(16);
        if (offset != 0) {
            // Elements are 4-byte ints, so n is shifted left by 2. For example, n = 3 reads 12
            // bytes past the vector start.
            return this.buffer.getInt(vectorStart(offset) + (n << 2));
        }
        return 0;
    }

    public final int getValueLength() {
        int offset = fieldOffset(16);
        if (offset != 0) {
            return vectorLength(offset);
        }
        return 0;
    }

    /**
     * Reuses this object for another table by resetting its buffer and position, and returns it
     * for chaining.
     */
    public final RecordTable wrap(int n, ByteBuffer byteBuffer) {
        reset(n, byteBuffer);
        return this;
    }
}
