/*
 * Growable list of primitive longs that starts with room for 32, doubles its array when full and
 * offers a bounds-checked get.
 */
package o;

import java.util.Arrays;

public final class LongList {
    public long[] elements;
    public int size;

    public LongList() {
        elements = new long[32];
    }

    public final long get(int index) {
        // Checks against size, not the array length, so spare capacity slots are rejected.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(
                    "Invalid index " + index +
                            ", size is " +
                            size
            );
        }

        return elements[index];
    }

    public final void add(long value) {
        int size = this.size;
        long[] elements = this.elements;

        if (size == elements.length) {
            // A full array of 32 becomes 64, then 128.
            this.elements = Arrays.copyOf(elements, size << 1);
        }

        this.elements[this.size++] = value;
    }
}
